/*
 * Each gdx-freetype object is wrapped in a nested class of the same name, reached through the
 * static calls. initFreeType loads the gdx and gdx-freetype native libraries and returns the
 * Library that newFace needs, so it must run first. Faces and the library are released by doneFace
 * and doneFreeType.
 */
package com.orange.freetype;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.SharedLibraryLoader;

import java.nio.ByteBuffer;

/**
 * Stand-in for the engine's FreeType binding: hands the work on to gdx-freetype.
 * Metrics are FreeType's 26.6 fixed point; failures give null or false.
 */
public class FreeType {

	public static final int FT_LOAD_RENDER = com.badlogic.gdx.graphics.g2d.freetype.FreeType.FT_LOAD_RENDER;
	public static final int FT_RENDER_MODE_NORMAL = com.badlogic.gdx.graphics.g2d.freetype.FreeType.FT_RENDER_MODE_NORMAL;

	public static class Library {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.Library library;

		Library(com.badlogic.gdx.graphics.g2d.freetype.FreeType.Library library) {
			this.library = library;
		}
	}

	public static class Face {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.Face face;

		Face(com.badlogic.gdx.graphics.g2d.freetype.FreeType.Face face) {
			this.face = face;
		}

		public Size getSize() {
			return new Size(face.getSize());
		}

		public GlyphSlot getGlyph() {
			return new GlyphSlot(face.getGlyph());
		}
	}

	public static class Size {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.Size size;

		Size(com.badlogic.gdx.graphics.g2d.freetype.FreeType.Size size) {
			this.size = size;
		}

		public SizeMetrics getMetrics() {
			return new SizeMetrics(size.getMetrics());
		}
	}

	public static class SizeMetrics {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.SizeMetrics metrics;

		SizeMetrics(com.badlogic.gdx.graphics.g2d.freetype.FreeType.SizeMetrics metrics) {
			this.metrics = metrics;
		}

		public int getAscender() {
			return metrics.getAscender();
		}

		public int getDescender() {
			return metrics.getDescender();
		}
	}

	public static class GlyphSlot {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.GlyphSlot slot;

		GlyphSlot(com.badlogic.gdx.graphics.g2d.freetype.FreeType.GlyphSlot slot) {
			this.slot = slot;
		}

		public GlyphMetrics getMetrics() {
			return new GlyphMetrics(slot.getMetrics());
		}

		public Bitmap getBitmap() {
			return new Bitmap(slot.getBitmap());
		}
	}

	public static class GlyphMetrics {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.GlyphMetrics metrics;

		GlyphMetrics(com.badlogic.gdx.graphics.g2d.freetype.FreeType.GlyphMetrics metrics) {
			this.metrics = metrics;
		}

		public int getHoriAdvance() {
			return metrics.getHoriAdvance();
		}

		public int getHoriBearingX() {
			return metrics.getHoriBearingX();
		}

		public int getHoriBearingY() {
			return metrics.getHoriBearingY();
		}
	}

	public static class Bitmap {
		final com.badlogic.gdx.graphics.g2d.freetype.FreeType.Bitmap bitmap;

		Bitmap(com.badlogic.gdx.graphics.g2d.freetype.FreeType.Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		/** The pixels, one byte each, rows pitch bytes apart. */
		public byte[] getBuffer() {
			ByteBuffer buffer = bitmap.getBuffer();
			byte[] bytes = new byte[buffer.remaining()];
			buffer.get(bytes);
			return bytes;
		}

		public int getRows() {
			return bitmap.getRows();
		}

		public int getWidth() {
			return bitmap.getWidth();
		}
	}

	public static Library initFreeType() {
		try {
			SharedLibraryLoader loader = new SharedLibraryLoader();
			loader.load("gdx");
			loader.load("gdx-freetype");
			return new Library(com.badlogic.gdx.graphics.g2d.freetype.FreeType.initFreeType());
		} catch (GdxRuntimeException e) {
			return null;
		}
	}

	public static Face newFace(Library library, String path, int faceIndex) {
		try {
			return new Face(library.library.newFace(new FileHandle(path), faceIndex));
		} catch (GdxRuntimeException e) {
			return null;
		}
	}

	public static boolean setPixelSizes(Face face, int pixelWidth, int pixelHeight) {
		return face.face.setPixelSizes(pixelWidth, pixelHeight);
	}

	public static boolean loadChar(Face face, int charCode, int loadFlags) {
		return face.face.loadChar(charCode, loadFlags);
	}

	public static boolean renderGlyph(GlyphSlot slot, int renderMode) {
		return slot.slot.renderGlyph(renderMode);
	}

	/** 26.6 fixed point to whole pixels, rounded up. */
	public static int toInt(int value) {
		return com.badlogic.gdx.graphics.g2d.freetype.FreeType.toInt(value);
	}

	public static void doneFace(Face face) {
		face.face.dispose();
	}

	public static void doneFreeType(Library library) {
		library.library.dispose();
	}
}
