/*
 * Packs text labels into one texture and draws them as screen-space quads. Adding runs initialize,
 * then beginAdding, add for each text, and endAdding, which uploads the strike and frees the
 * bitmap. Drawing runs beginDrawing, draw for each label, and endDrawing, which restores both
 * matrices and the client state. add returns the label's index, which draw, getWidth and getHeight
 * take; a new beginAdding drops all earlier labels.
 */
package com.dorvovio.taplittlehero.spritetext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Text labels drawn with GL. Each text is drawn with its paint into a strikeWidth by strikeHeight
 * bitmap at the next free place, left to right and row by row; endAdding hands the bitmap to one
 * texture, and draw puts a label's part of it on a quad in screen pixels.
 */
public class LabelMaker {

	/**
	 * False packs the labels into an alpha-only bitmap; true packs them into a full ARGB one.
	 */
	private final boolean mFullColor;
	private final int mStrikeWidth;
	private final int mStrikeHeight;

	/**
	 * -1 means no texture, and shutdown resets the field to it.
	 */
	private int mTextureID = -1;
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private final ArrayList<Label> mLabels = new ArrayList<Label>();

	// the next free place in the strike, and the height of its row
	private int mU;
	private int mV;
	private int mLineHeight;

	/**
	 * Each buffer holds the four corners of the quad being drawn, two floats per corner; draw
	 * refills them for every label.
	 */
	private final FloatBuffer mVertices = newBuffer();
	private final FloatBuffer mTexCoords = newBuffer();

	private static class Label {
		final float width, height;
		final float u0, v0, u1, v1;

		Label(float width, float height, float u0, float v0, float u1, float v1) {
			this.width = width;
			this.height = height;
			this.u0 = u0;
			this.v0 = v0;
			this.u1 = u1;
			this.v1 = v1;
		}
	}

	public LabelMaker(boolean fullColor, int strikeWidth, int strikeHeight) {
		mFullColor = fullColor;
		mStrikeWidth = strikeWidth;
		mStrikeHeight = strikeHeight;
	}

	private static FloatBuffer newBuffer() {
		// 8 floats of 4 bytes each, in native byte order as GL reads them.
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void initialize(GL10 gl) {
		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);
		mTextureID = textures[0];
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
		// Nearest filtering is used when shrinking and linear when enlarging. Clamping stops
		// sampling from wrapping round to the opposite edge of the texture.
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
	}

	public void shutdown(GL10 gl) {
		if (gl != null && mTextureID != -1) {
			gl.glDeleteTextures(1, new int[] { mTextureID }, 0);
			mTextureID = -1;
		}
	}

	public void beginAdding(GL10 gl) {
		mBitmap = Bitmap.createBitmap(mStrikeWidth, mStrikeHeight,
				mFullColor ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ALPHA_8);
		mCanvas = new Canvas(mBitmap);
		mLabels.clear();
		mU = 0;
		mV = 0;
		mLineHeight = 0;
	}

	public int add(GL10 gl, String text, Paint paint) {
		// The ascent is negative, so it is negated. For example, an ascent of -11.2 and a descent
		// of 2.9 give 12 and 3, a height of 15 pixels.
		int ascent = (int) Math.ceil(-paint.ascent());
		int descent = (int) Math.ceil(paint.descent());
		int width = (int) Math.ceil(paint.measureText(text));
		int height = ascent + descent;

		// A label that does not fit moves to the start of the next row, below the tallest label on
		// this one. For example, with a strike width of 256, mU at 200 and a width of 80, 280 >
		// 256, so the label starts at u 0.
		if (mU + width > mStrikeWidth) {
			mU = 0;
			mV += mLineHeight;
			mLineHeight = 0;
		}
		// The baseline sits ascent pixels below the row top, so the glyphs start at mV.
		mCanvas.drawText(text, mU, mV + ascent, paint);
		// v0 is the bottom of the text and v1 its top in bitmap rows, so the label shows upright
		// under the y-up projection of beginDrawing. For example, mU 64 and width 32 on a strike
		// width of 256 give u0 0.25 and u1 0.375.
		mLabels.add(new Label(width, height, (float) mU / mStrikeWidth, (float) (mV + height) / mStrikeHeight,
				(float) (mU + width) / mStrikeWidth, (float) mV / mStrikeHeight));
		mU += width;
		mLineHeight = Math.max(mLineHeight, height);
		return mLabels.size() - 1;
	}

	public void endAdding(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
		mBitmap.recycle();
		mBitmap = null;
		mCanvas = null;
	}

	public void beginDrawing(GL10 gl, float viewWidth, float viewHeight) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		// The source colour is not scaled by alpha, so the texture is treated as premultiplied.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		// One unit per pixel, with y growing upward from the bottom-left, so draw's x and y are
		// pixels from that corner.
		gl.glOrthof(0.0f, viewWidth, 0.0f, viewHeight, 0.0f, 1.0f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPushMatrix();
		gl.glLoadIdentity();
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public void draw(GL10 gl, float x, float y, int labelID) {
		Label label = mLabels.get(labelID);
		// The corners go in triangle-strip order: bottom-left, bottom-right, top-left, top-right.
		mVertices.put(new float[] { x, y, x + label.width, y, x, y + label.height, x + label.width, y + label.height }).position(0);
		mTexCoords.put(new float[] { label.u0, label.v0, label.u1, label.v0, label.u0, label.v1, label.u1, label.v1 }).position(0);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
	}

	public void endDrawing(GL10 gl) {
		// GL_TEXTURE_2D stays enabled after this.
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_BLEND);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glPopMatrix();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glPopMatrix();
	}

	/**
	 * The width and height are in pixels, as measured in add.
	 */
	public float getWidth(int labelID) {
		return mLabels.get(labelID).width;
	}

	public float getHeight(int labelID) {
		return mLabels.get(labelID).height;
	}
}
