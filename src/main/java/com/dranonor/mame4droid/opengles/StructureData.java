/*
 * Holds one drawable entry's data as plain public fields: bounds, an ARGB color, flags, a width,
 * texture buffers with their sizes, integer render settings and eight texture coordinates. Entries
 * chain into a singly linked list through next, and a null next ends the chain. Every getter and
 * setter reads or writes its field directly, with no checks, clamping or copying, so code may use
 * the public fields or the accessors interchangeably. No state is shared between instances, and
 * calls may come in any order.
 */
package com.dranonor.mame4droid.opengles;

import java.nio.ByteBuffer;

/**
 * The class declares no constructor, so a new instance starts with every int and float at zero and
 * every reference, next included, at null until a caller sets it.
 */
public class StructureData {
	/**
	 * Holding a reference to another entry lets callers walk the list by following next until it
	 * is null; nothing here guards against a chain that loops back on itself.
	 */
	public StructureData   next;          /* next in list */
	public int     type;          /* type of entry */
	/**
	 * The four bounds are independent floats, and no code keeps x0 at or below x1 or y0 at or
	 * below y1.
	 */
	public float   bounds_x0;     /* bounds */
	public float   bounds_y0;     /* bounds */
	public float   bounds_x1;     /* bounds */
	public float   bounds_y1;     /* bounds */
	/**
	 * Alpha, red, green and blue are stored as separate floats in that order, and the setters
	 * accept any float without limiting its range.
	 */
	public float   color_a;       /* ARGB color */
	public float   color_r;       /* ARGB color */
	public float   color_g;       /* ARGB color */
	public float   color_b;       /* ARGB color */
	public int     flags;         /* flags */
	public float   width;         /* width */
	/**
	 * The field holds the caller's buffer object itself, so later writes to that buffer show
	 * through this entry.
	 */
	public ByteBuffer texture_base;   /* base of the texture data */
	public int	   texture_rowpixels; /* rowpixels of the texture */
	public int	   texture_width; /* width of the texture */
	public int	   texture_height;/* height of the texture */
	public ByteBuffer texture_palette;/* palette of the texture or NULL */
	public int	   texture_seqid; /* sequence ID */
	public int	   texture_junk;
	/**
	 * These settings are bare ints with no defined constants or checks here; their meaning comes
	 * only from the code that reads them.
	 */
	public int mTexorient; /* orientation */
	public int mTexformat;  /* texture format */
	public int mBlendmode;  /* blendmode */
	public int mAntialias;  /* antialias? */
	public int mScreentex;  /* screen texture? */
	public int mTexwrap;    /* texture wrap */
	public int mUnused;
	/**
	 * The eight texture coordinates are separate floats rather than an array, so each is read and
	 * written through its own numbered accessor.
	 */
	public float texcoords1; /* Texture Coords */
	public float texcoords2; /* Texture Coords */
	public float texcoords3; /* Texture Coords */
	public float texcoords4; /* Texture Coords */
	public float texcoords5; /* Texture Coords */
	public float texcoords6; /* Texture Coords */
	public float texcoords7; /* Texture Coords */
	public float texcoords8; /* Texture Coords */

	/**
	 * Returns the linked entry as stored, or null at the end of the chain.
	 */
	public StructureData getNext() {
		return next;
	}

	/**
	 * Replacing next relinks only this entry; whatever entry was linked before is simply dropped
	 * from this entry's chain.
	 */
	public void setNext(StructureData next) {
		this.next = next;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public float getBounds_x0() {
		return bounds_x0;
	}

	public void setBounds_x0(float bounds_x0) {
		this.bounds_x0 = bounds_x0;
	}

	public float getBounds_y0() {
		return bounds_y0;
	}

	public void setBounds_y0(float bounds_y0) {
		this.bounds_y0 = bounds_y0;
	}

	public float getBounds_x1() {
		return bounds_x1;
	}

	public void setBounds_x1(float bounds_x1) {
		this.bounds_x1 = bounds_x1;
	}

	public float getBounds_y1() {
		return bounds_y1;
	}

	public void setBounds_y1(float bounds_y1) {
		this.bounds_y1 = bounds_y1;
	}

	public float getColor_a() {
		return color_a;
	}

	public void setColor_a(float color_a) {
		this.color_a = color_a;
	}

	public float getColor_r() {
		return color_r;
	}

	public void setColor_r(float color_r) {
		this.color_r = color_r;
	}

	public float getColor_g() {
		return color_g;
	}

	public void setColor_g(float color_g) {
		this.color_g = color_g;
	}

	public float getColor_b() {
		return color_b;
	}

	public void setColor_b(float color_b) {
		this.color_b = color_b;
	}

	public int getFlags() {
		return flags;
	}

	public void setFlags(int flags) {
		this.flags = flags;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public ByteBuffer getTexture_base() {
		return texture_base;
	}

	/**
	 * Stores the buffer reference without duplicating it or changing its position or limit.
	 */
	public void setTexture_base(ByteBuffer texture_base) {
		this.texture_base = texture_base;
	}

	public int getTexture_rowpixels() {
		return texture_rowpixels;
	}

	public void setTexture_rowpixels(int texture_rowpixels) {
		this.texture_rowpixels = texture_rowpixels;
	}

	public int getTexture_width() {
		return texture_width;
	}

	public void setTexture_width(int texture_width) {
		this.texture_width = texture_width;
	}

	public int getTexture_height() {
		return texture_height;
	}

	public void setTexture_height(int texture_height) {
		this.texture_height = texture_height;
	}

	public ByteBuffer getTexture_palette() {
		return texture_palette;
	}

	/**
	 * A null argument is stored as is, matching the field's allowance for no palette.
	 */
	public void setTexture_palette(ByteBuffer texture_palette) {
		this.texture_palette = texture_palette;
	}

	public int getTexture_seqid() {
		return texture_seqid;
	}

	public void setTexture_seqid(int texture_seqid) {
		this.texture_seqid = texture_seqid;
	}

	public int getTexture_junk() {
		return texture_junk;
	}

	public void setTexture_junk(int texture_junk) {
		this.texture_junk = texture_junk;
	}

	public int getmTexorient() {
		return mTexorient;
	}

	public void setmTexorient(int mTexorient) {
		this.mTexorient = mTexorient;
	}

	public int getmTexformat() {
		return mTexformat;
	}

	public void setmTexformat(int mTexformat) {
		this.mTexformat = mTexformat;
	}

	public int getmBlendmode() {
		return mBlendmode;
	}

	public void setmBlendmode(int mBlendmode) {
		this.mBlendmode = mBlendmode;
	}

	public int getmAntialias() {
		return mAntialias;
	}

	public void setmAntialias(int mAntialias) {
		this.mAntialias = mAntialias;
	}

	public int getmScreentex() {
		return mScreentex;
	}

	public void setmScreentex(int mScreentex) {
		this.mScreentex = mScreentex;
	}

	public int getmTexwrap() {
		return mTexwrap;
	}

	public void setmTexwrap(int mTexwrap) {
		this.mTexwrap = mTexwrap;
	}
	
	public int getmUnused() {
		return mUnused;
	}

	public void setmUnused(int mUnused) {
		this.mUnused = mUnused;
	}

	public float getTexcoords1() {
		return texcoords1;
	}

	public void setTexcoords1(float texcoords1) {
		this.texcoords1 = texcoords1;
	}

	public float getTexcoords2() {
		return texcoords2;
	}

	public void setTexcoords2(float texcoords2) {
		this.texcoords2 = texcoords2;
	}

	public float getTexcoords3() {
		return texcoords3;
	}

	public void setTexcoords3(float texcoords3) {
		this.texcoords3 = texcoords3;
	}

	public float getTexcoords4() {
		return texcoords4;
	}

	public void setTexcoords4(float texcoords4) {
		this.texcoords4 = texcoords4;
	}

	public float getTexcoords5() {
		return texcoords5;
	}

	public void setTexcoords5(float texcoords5) {
		this.texcoords5 = texcoords5;
	}

	public float getTexcoords6() {
		return texcoords6;
	}

	public void setTexcoords6(float texcoords6) {
		this.texcoords6 = texcoords6;
	}

	public float getTexcoords7() {
		return texcoords7;
	}

	public void setTexcoords7(float texcoords7) {
		this.texcoords7 = texcoords7;
	}

	public float getTexcoords8() {
		return texcoords8;
	}

	/**
	 * Like every setter in this class, it assigns the value straight to its public field.
	 */
	public void setTexcoords8(float texcoords8) {
		this.texcoords8 = texcoords8;
	}
}
