/*
 * Empty open base class that model types can extend.
 */
package com.dranonor.baselibrary.http

open class BaseModel {
}
