/*
 * Declares an empty HomePageRepository class with no members or state.
 */
package com.dranonor.main_module.home

class HomePageRepository
