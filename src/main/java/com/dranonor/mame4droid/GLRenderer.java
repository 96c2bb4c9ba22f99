/*
 * Shows the emulator screen through OpenGL ES 1.x. onSurfaceCreated sets the fixed-function state
 * and marks the texture as absent. onDrawFrame takes the screen buffer from Emulator when it has
 * none, uploads it each frame as an RGB 5-6-5 texture of the emulated size, and draws it with the
 * draw-texture extension stretched to the window size.
 */
package com.dranonor.mame4droid;

import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLRenderer implements GLSurfaceView.Renderer {
	protected ByteBuffer byteBuffer = null;
	protected int emuTextureId = -1;
	private final int mCrop[] = new int[4];

	public void changedEmulatedSize() {
		// When Emulator returns null, the buffer reference held so far is kept.
		if (Emulator.getScreenBuffer() == null) {
			return;
		}
		byteBuffer = Emulator.getScreenBuffer();
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Log.v("mm", "onSurfaceCreated ");
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
		gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);

		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// The new context holds no textures, so -1 makes createEmuTexture generate one on the next
		// frame.
		emuTextureId = -1;
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Log.v("mm", "sizeChanged: ==> new Viewport: [" + width + "," + height + "]");
		gl.glViewport(0, 0, width, height);
		
		gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);
	}

	protected void createEmuTexture(GL10 gl) {
		if(gl != null) {
			if(emuTextureId == -1)
			{
				int[] t = new int[1];
				if(emuTextureId!= -1)
				{
					int[] textures = new int[1];
					textures[0] = emuTextureId;
					gl.glDeleteTextures(1, textures, 0);
				}
				gl.glGenTextures(1, t, 0);
				int textureId = t[0];
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
				gl.glTexParameterf(GL10.GL_TEXTURE_2D,
						GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
				emuTextureId = textureId;
			}

			// glGetError returns and clears one pending error flag; here it is only logged.
			int error = gl.glGetError();

			if (error != GL10.GL_NO_ERROR) {
				Log.e("GLRender", "createEmuTexture GLError: "+error);
			}
		}
	}	
	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		String TAG = "garsano";
		Log.d(TAG, "onDrawFrame called ");
		// GL clamps clear colour components to 0..1, so this clears to white.
		gl.glClearColor(255.0f, 255.0f, 255.0f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT|GL10.GL_DEPTH_BUFFER_BIT);

		// Until Emulator provides a buffer, frames are only cleared.
		if (byteBuffer == null) {
			final ByteBuffer screenBuffer = Emulator.getScreenBuffer();
			if (screenBuffer == null) {
				return;
			}
			byteBuffer =  screenBuffer;
		}

		// Rewind so glTexImage2D reads pixels from the start of the buffer.
		byteBuffer.rewind();
		byteBuffer.order(ByteOrder.nativeOrder());
		createEmuTexture(gl);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, emuTextureId);

		int width = Emulator.getEmulatedWidth();
		int height = Emulator.getEmulatedHeight();

		// 5-6-5 packs a pixel into two bytes, so the buffer needs at least width*height*2 bytes; a
		// 320x240 screen takes 153600.
		gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGB, width, height, 0, GL10.GL_RGB,
				GL10.GL_UNSIGNED_SHORT_5_6_5,byteBuffer);
		// crop rectangle flipped vertically
		mCrop[0] = 0;
		// Starting at row height with a negative height samples the rows bottom to top; for a
		// 320x240 screen the rect is (0, 240, 320, -240).
		mCrop[1] = height;
		mCrop[2] = width;
		mCrop[3] = -height;
		((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, mCrop,
				0);
		((GL11Ext) gl).glDrawTexiOES(0, 0, 0, Emulator.getWindow_width(), Emulator.getWindow_height());
	}
}
