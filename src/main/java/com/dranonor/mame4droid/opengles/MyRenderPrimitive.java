/*
 * Holds one render primitive and links it to the next one, forming a singly linked list through
 * next. Every field is public and has a getter and a setter that read or write it directly, so the
 * two kinds of access are interchangeable. Nothing checks or converts a value on the way in.
 */
package com.dranonor.mame4droid.opengles;

public class MyRenderPrimitive {
    /**
     * The following primitive; null marks the end of the list, and setNext can relink or cut it.
     */
    public MyRenderPrimitive next;

    /**
     * The constructor is package-private, so only code in this package can create instances;
     * numbers start at zero, references at null.
     */
    MyRenderPrimitive() {}

    public MyRenderPrimitive getNext() {
        return next;
    }

    public void setNext(MyRenderPrimitive next) {
        this.next = next;
    }

    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nothing here keeps bounds_x0 at or below bounds_x1, or bounds_y0 at or below bounds_y1.
     */
    public float bounds_x0;

    public float getBounds_x0() {
        return bounds_x0;
    }

    public void setBounds_x0(float bounds_x0) {
        this.bounds_x0 = bounds_x0;
    }
    public float bounds_y0;

    public float getBounds_y0() {
        return bounds_y0;
    }

    public void setBounds_y0(float bounds_y0) {
        this.bounds_y0 = bounds_y0;
    }
    public float bounds_x1;

    public float getBounds_x1() {
        return bounds_x1;
    }

    public void setBounds_x1(float bounds_x1) {
        this.bounds_x1 = bounds_x1;
    }
    public float bounds_y1;

    public float getBounds_y1() {
        return bounds_y1;
    }

    public void setBounds_y1(float bounds_y1) {
        this.bounds_y1 = bounds_y1;
    }
    /**
     * The colour components are plain floats with no range enforced.
     */
    public float color_a;

    public float getColor_a() {
        return color_a;
    }

    public void setColor_a(float color_a) {
        this.color_a = color_a;
    }
    public float color_r;

    public float getColor_r() {
        return color_r;
    }

    public void setColor_r(float color_r) {
        this.color_r = color_r;
    }
    public float color_g;

    public float getColor_g() {
        return color_g;
    }

    public void setColor_g(float color_g) {
        this.color_g = color_g;
    }
    public float color_b;

    public float getColor_b() {
        return color_b;
    }

    public void setColor_b(float color_b) {
        this.color_b = color_b;
    }
    public int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
    public float width;

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }
    /**
     * Typed as Object, so a reader must cast it to whatever a writer stored.
     */
    public Object texture_base;

    public Object getTexture_base() {
        return texture_base;
    }

    public void setTexture_base(Object texture_base) {
        this.texture_base = texture_base;
    }
    /**
     * Kept apart from texture_width; nothing here ties the two together.
     */
    public int texture_rowpixels;

    public int getTexture_rowpixels() {
        return texture_rowpixels;
    }

    public void setTexture_rowpixels(int texture_rowpixels) {
        this.texture_rowpixels = texture_rowpixels;
    }
    public int texture_width;

    public int getTexture_width() {
        return texture_width;
    }

    public void setTexture_width(int texture_width) {
        this.texture_width = texture_width;
    }

    public int texture_height;

    public int getTexture_height() {
        return texture_height;
    }

    public void setTexture_height(int texture_height) {
        this.texture_height = texture_height;
    }

    /**
     * Typed as Object as well, and may stay null.
     */
    public Object texture_palette;

    public Object getTexture_palette() {
        return texture_palette;
    }

    public void setTexture_palette(Object texture_palette) {
        this.texture_palette = texture_palette;
    }
    public int texture_seqid;
    public int getTexture_seqid() {
        return texture_seqid;
    }
    public void setTexture_seqid(int texture_seqid) {
        this.texture_seqid = texture_seqid;
    }
    public int texture_junk;

    public int getTexture_junk() {
        return texture_junk;
    }

    public void setTexture_junk(int texture_junk) {
        this.texture_junk = texture_junk;
    }
    /**
     * Starts null, so callers must check it before indexing.
     */
    public float texcoords[];

    public float[] getTexcoords() {
        return texcoords;
    }
    /**
     * The array is stored by reference and not copied, so later changes made through either side
     * show in getTexcoords.
     */
    public void setTexcoords(float[] texcoords) {
        this.texcoords = texcoords;
    }
}
