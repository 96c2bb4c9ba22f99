/*
 * Draws a texture with OpenGL ES 3.0 shaders onto a square made of five vertices, a centre and
 * four corners, split into four triangles around the centre. onSurfaceCreated builds the program
 * from raw resources and marks the texture as absent. onSurfaceChanged sets the viewport and an
 * orthographic matrix that keeps the square square. Each frame rebuilds the vertex,
 * texture-coordinate and index buffers, takes pixels, size and corner coordinates from data, and
 * draws. createEmuTexture gives a new texture zeroed storage sized to powers of two before data's
 * pixels replace it.
 */
package com.dranonor.mame4droid.opengles;

import android.opengl.GLES30;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.util.Log;

import com.dranonor.mame4droid.Emulator;
import com.dranonor.mame4droid.MAME4droid;
import com.dranonor.mame4droid.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLRendererB3 implements GLSurfaceView.Renderer {
	private static final String TAG = "TextureRenderer";
	
	protected MAME4droid mm = null;
	/**
	 * -1 means no texture exists in the current context.
	 */
	private int emuTextureId = -1;
	/**
	 * False until the texture has been given its zeroed power-of-two storage.
	 */
	protected boolean emuTextureInit = false;
    private FloatBuffer vertexBuffer;   // buffer holding the vertices
    private FloatBuffer mTexVertexBuffer; // buffer holding the texture coordinates
	// 点数据 一共5个点
	private float[] mVertexData = {
			0f, 0f, 0f,       //顶点0
			1f, 1f, 0f,       //顶点1
			-1f, 1f, 0f,      //顶点2
			-1f, -1f, 0f,     //顶点3
			1f, -1f, 0f,      //顶点4
	};
	private ShortBuffer mVertexIndexBuffer; // short buffer holding the triangle indices，三角形每3个点 一共12个
	//三角形索引
	private short[] mVertexIndexData = {
			0,1,2, // 三角形0 数字是对应的点数据
			0,2,3, // 三角形1
			0,3,4, // 三角形2
			0,4,1, // 三角形3
	};
	/**
	 * Source of the texture pixels, their size and the corner coordinates; every frame reads it,
	 * so it must be non-null before the first onDrawFrame.
	 */
	StructureData data;
	// Our matrixs
	private float[] mMatrix = new float[16];
    /**
     * Linked program handle, valid only in the context that onSurfaceCreated ran in.
     */
    private int mProgram;
    private int uMatrixLocation;
	
	public GLRendererB3() {

	}

	public void setMAME4droid(MAME4droid mm) {
		this.mm = mm;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		GLES30.glClearColor(0.5f, 0.5f, 0.5f, 0.5f);
		// A new surface comes with a new context, so the texture has to be created again.
		emuTextureId = -1;
		emuTextureInit = false;
		// Shaders are compiled again for each surface because the program belongs to the context.
		String vertexShaderSource = ResReadUtils.readResource(R.raw.vertex_texture_shader);
		String fragmentShaderSource = ResReadUtils.readResource(R.raw.fragment_texture_shader);
		int vertexShader = ShaderUtils.compileVertexShader(vertexShaderSource);
		int fragmentShader = ShaderUtils.compileFragmentShader(fragmentShaderSource);

		mProgram = ShaderUtils.linkProgram(vertexShader, fragmentShader);
		// Location of the u_Matrix uniform that receives mMatrix each frame.
		uMatrixLocation = GLES30.glGetUniformLocation(mProgram, "u_Matrix");
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		GLES30.glViewport(0, 0, width, height);
        // The long side over the short side, so always at least 1; a 1920x1080 surface gives
        // 1.778, and the x range becomes -1.778..1.778 while y stays -1..1.
        final float aspectRatio = width > height ?
                (float) width / (float) height :
                (float) height / (float) width;
        if (width > height) {
            // Landscape
            Matrix.orthoM(mMatrix, 0, -aspectRatio, aspectRatio, -1f, 1f, -1f, 1f);
        } else {
            // Portrait or square
            Matrix.orthoM(mMatrix, 0, -1f, 1f, -aspectRatio, aspectRatio, -1f, 1f);
        }
	}
	@Override
	public void onDrawFrame(GL10 gl) {
		// Redraw background color
		GLES30.glClear(GLES30.GL_COLOR_BUFFER_BIT);
        // Logs data's bounds on every frame.
        Log.d("onDrawFrame", "结构体 bounds_x0坐标:" + data.bounds_x0);
        Log.d("onDrawFrame", "结构体 bounds_y0坐标:" + data.bounds_y0);
        Log.d("onDrawFrame", "结构体 bounds_x1坐标:" + data.bounds_x1);
        Log.d("onDrawFrame", "结构体 bounds_y1坐标:" + data.bounds_y1);
        GLES30.glUseProgram(mProgram);

        // Uniforms apply to the program in use, so this must follow glUseProgram. For the
        // coordinates below, corners (0,0), (1,0), (1,1), (0,1) give the centre vertex (0.5, 0.5).
        GLES30.glUniformMatrix4fv(uMatrixLocation, 1, false, mMatrix, 0);
        // One u,v pair per vertex, in the order of mVertexData. The centre vertex takes the
        // average of the four corner pairs from data; vertices 1 to 4 take the corner pairs.
        float[] mTexCoord = new float[] { // texture coordinates
				(data.texcoords1 + data.texcoords3 + data.texcoords5 + data.texcoords7) / 4f,
				(data.texcoords2 + data.texcoords4 + data.texcoords6 + data.texcoords8) / 4f,
				data.texcoords3, data.texcoords4,
				data.texcoords5, data.texcoords6,
				data.texcoords7, data.texcoords8,
				data.texcoords1, data.texcoords2,
		};
        // 点的数据绘制
        // read the vertices
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(mVertexData.length * 4);//宽度（几个点）*高度（xyz三个值纵向）*4个字节（float类型是是4个字节）
        // Native order lets GL read the floats directly from this direct buffer.
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();
        vertexBuffer.put(mVertexData);
        // put leaves the position at the end, so it is reset for GL to read from the start.
        vertexBuffer.position(0);
        // read the UV coords
        byteBuf = ByteBuffer.allocateDirect(mTexCoord.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        mTexVertexBuffer = byteBuf.asFloatBuffer();
        mTexVertexBuffer.put(mTexCoord);
        mTexVertexBuffer.position(0);
		// read the triangle indices
		ByteBuffer indexBuf = ByteBuffer.allocateDirect(mVertexIndexData.length * 2);
		// Indices are shorts, two bytes each, to match GL_UNSIGNED_SHORT in glDrawElements.
		indexBuf.order(ByteOrder.nativeOrder());
		mVertexIndexBuffer = indexBuf.asShortBuffer();
		mVertexIndexBuffer.put(mVertexIndexData);
		mVertexIndexBuffer.position(0);
        // Load the vertex data  第一个参数vertex_attributes[ATTRIB_VERTEX]，不同的值有不同的作用
        GLES30.glEnableVertexAttribArray(0);
        // Attribute 0 carries positions, three floats per vertex, tightly packed because the
        // stride is 0.
        GLES30.glVertexAttribPointer(0, 3, GLES30.GL_FLOAT, false,
                0, vertexBuffer);
        // Load the texture coordinate data
        GLES30.glEnableVertexAttribArray(1);
        // Attribute 1 carries the u,v pairs, two floats per vertex.
        GLES30.glVertexAttribPointer(1, 2, GLES30.GL_FLOAT, false,
                0, mTexVertexBuffer);
		//set current active texture unit
		GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
		createEmuTexture(gl);//【重要】create the emulator texture
		GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, emuTextureId);
		// Replaces the texture's storage with data's RGBA pixels, four bytes per pixel, at data's
		// own width and height.
		gl.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA,
				data.texture_width, data.texture_height, 0, GLES30.GL_RGBA,
				GLES30.GL_UNSIGNED_BYTE, data.texture_base);
		// Twelve indices make four triangles that all share the centre vertex 0.
		GLES30.glDrawElements(GLES30.GL_TRIANGLES, mVertexIndexData.length,
				GLES30.GL_UNSIGNED_SHORT, mVertexIndexBuffer);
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
				gl.glBindTexture(GLES30.GL_TEXTURE_2D, textureId);
				gl.glTexParameterf(GLES30.GL_TEXTURE_2D,
						GLES30.GL_TEXTURE_MIN_FILTER, GLES30.GL_LINEAR);
				gl.glTexParameterf(GLES30.GL_TEXTURE_2D,
						GLES30.GL_TEXTURE_MAG_FILTER, GLES30.GL_LINEAR);
				// Clamping keeps sampling at the edges from wrapping to the opposite side.
				gl.glTexParameterf(GLES30.GL_TEXTURE_2D,
						GLES30.GL_TEXTURE_WRAP_S, GLES30.GL_CLAMP_TO_EDGE);
				gl.glTexParameterf(GLES30.GL_TEXTURE_2D,
						GLES30.GL_TEXTURE_WRAP_T, GLES30.GL_CLAMP_TO_EDGE);
				gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE,
						GL10.GL_REPLACE);
				emuTextureId = textureId;
				// A new texture has no storage yet, so the block below must run.
				emuTextureInit = false;
			}

			if (!emuTextureInit) {
				gl.glBindTexture(GLES30.GL_TEXTURE_2D, emuTextureId);
				// Zeroed RGBA storage of both rounded sizes times 4 bytes; a 320x224 screen rounds
				// to 512x256, giving 524288 bytes.
				ByteBuffer buffer = ByteBuffer.allocate(getP2Size(gl, Emulator.getEmulatedWidth()) *  getP2Size(gl, Emulator.getEmulatedHeight()) * 4);
				Arrays.fill(buffer.array(), (byte) 0);
				gl.glTexImage2D(GLES30.GL_TEXTURE_2D, 0, GLES30.GL_RGBA,
						getP2Size(gl, Emulator.getEmulatedWidth()), getP2Size(gl, Emulator.getEmulatedHeight()), 0, GLES30.GL_RGBA,
						GLES30.GL_UNSIGNED_BYTE, buffer);
				emuTextureInit = true;
			}

			int error = gl.glGetError();

			if (error != GLES30.GL_NO_ERROR) {
				Log.e("GLRender", "createEmuTexture GLError: "+error);
			}
		}
	}
	// rounds size up to a power of two between 64 and 8192
	private int getP2Size(GL10 gl, int size)
	{
		// Sizes above 4096, even ones above 8192, return 8192, and zero or negative sizes return
		// 64; 300 returns 512.
		int originalWidth = size;

		if(originalWidth <= 64)
			return 64;
		else if(originalWidth <= 128)
			return 128;
		else if(originalWidth <= 256)
			return 256;
		else if(originalWidth <= 512)
			return 512;
		else if(originalWidth <= 1024)
			return 1024;
		else if(originalWidth <= 2048)
			return 2048;
		else if( originalWidth <= 4096)
			return 4096;
		else
			return 8192;
	}
	public void changedEmulatedSize() {		
	}
}
