/*
 * Loads a font file through the FreeType bindings and turns each character of a string into its
 * own bitmap of fixed cell size with four bytes per pixel. The constructor creates the library and
 * the face, and throws a runtime exception if either fails or the first pixel size can't be set.
 * LoadText then resizes the shared face and renders glyphs one at a time into FontData records.
 * dispose releases the face before the library.
 */
package com.orange.freetype;

import com.orange.freetype.FreeType.Bitmap;
import com.orange.freetype.FreeType.Face;
import com.orange.freetype.FreeType.GlyphMetrics;
import com.orange.freetype.FreeType.GlyphSlot;
import com.orange.freetype.FreeType.Library;
import com.orange.freetype.FreeType.Size;
import com.orange.freetype.FreeType.SizeMetrics;
import com.orange.util.debug.Debug;
import com.orange.util.exception.AndEngineRuntimeException;

import java.util.ArrayList;

public class FreeTypeFontGenerator {

	public static final int NO_MAXIMUM = -1;

	private static int maxTextureSize = 1024;

	/** Whether to use a bitmaped font... */
	boolean bitmapped = false;

	public static int getMaxTextureSize() {
		return maxTextureSize;
	}

	public static void setMaxTextureSize(int maxTextureSize) {
		FreeTypeFontGenerator.maxTextureSize = maxTextureSize;
	}

	final String filePath;
	final Library library;
	final Face face;

	public FreeTypeFontGenerator(String fontFilePath) {
		filePath = fontFilePath;
		library = FreeType.initFreeType();
		if (library == null) {
			throw new AndEngineRuntimeException("Couldn't initialize FreeType");
		}

		face = FreeType.newFace(library, fontFilePath, 0);
		if (face == null) {
			throw new AndEngineRuntimeException("Couldn't create face for font ");
		}

		// A width of zero lets FreeType take the width from the height.
		boolean isSetSize = FreeType.setPixelSizes(face, 0, 15);
		if (!isSetSize) {
			throw new AndEngineRuntimeException("Couldn't set size for font ");
		}
	}


	public ArrayList LoadText(String text, int pixelHeight) {
		ArrayList fontDatas = new ArrayList();
		// Every later call uses the size set here, because it stays on the shared face.
		FreeType.setPixelSizes(face, 0, pixelHeight);
		for (int i = 0; i < text.length(); i++) {
			Size size = face.getSize();
			SizeMetrics sizeMetrics = size.getMetrics();
			char c = text.charAt(i);

			// A character that fails to load or render is skipped, so the list can hold fewer
			// entries than the text and its indices need not match the text.
			if (!FreeType.loadChar(face, c, FreeType.FT_LOAD_RENDER)) {
				Debug.d("FreeTypeFontGenerator", "Couldn't load char '" + c + "'");
				continue;
			}

			if (!FreeType.renderGlyph(face.getGlyph(), FreeType.FT_RENDER_MODE_NORMAL)) {
				Debug.d("FreeTypeFontGenerator", "Couldn't render char '" + c + "'");
				continue;
			}

			GlyphSlot slot = face.getGlyph();
			GlyphMetrics metrics = slot.getMetrics();
			Bitmap bitmap = slot.getBitmap();

			byte[] buffer = bitmap.getBuffer();
			int bitmapHeight = bitmap.getRows();
			int bitmapWidth = bitmap.getWidth();
			int xAdvance = FreeType.toInt(metrics.getHoriAdvance());
			int bearingX = FreeType.toInt(metrics.getHoriBearingX());
			int bearingY = FreeType.toInt(metrics.getHoriBearingY());

			int ascender = FreeType.toInt(sizeMetrics.getAscender());
			int descender = FreeType.toInt(sizeMetrics.getDescender());

			// For example, ascender 12 and bearingY 9 give marginTop 3, so glyph rows start at
			// cell row 3; with descender -4 the cell is 16 rows tall.
			int marginTop = ascender - bearingY;
			int charHeight = ascender - descender;

			// Copy the glyph bitmap into a cell of advance width and line height, padding with zeros
			byte[] charbuffer = new byte[xAdvance * charHeight];

			for (int y = 0; y < charHeight; y++) {
				if (y < marginTop) {
					for (int x = 0; x < xAdvance; x++) {
						charbuffer[y * xAdvance + x] = 0;
					}
				} else {
					if (y - marginTop >= bitmapHeight) {
						for (int x = 0; x < xAdvance; x++) {
							charbuffer[y * xAdvance + x] = 0;
						}
					} else {
						for (int x = 0; x < xAdvance; x++) {
							if (x < bearingX) {
								charbuffer[y * xAdvance + x] = 0;
							} else {
								if (x - bearingX >= bitmapWidth) {
									charbuffer[y * xAdvance + x] = 0;
								} else {
									// The bitmap width is the row stride: with width 7, bearingX
									// 1, marginTop 3, y=5 and x=4 this reads buffer[2*7+3], which
									// is buffer[17].
									charbuffer[y * xAdvance + x] = buffer[(y - marginTop) * bitmap.getWidth() + x - bearingX];
								}
							}
						}
					}
				}
			}

			// Expand to four bytes per pixel; empty pixels get alpha -1, drawn ones alpha 0
			byte[] bitmapData = new byte[charbuffer.length * 4];
			for (int j = 0; j < charbuffer.length; j++) {
				// The grey level of the glyph goes into the first three bytes of each pixel.
				bitmapData[j*4+2] = bitmapData[j*4+1] = bitmapData[j*4] = charbuffer[j];
				if(charbuffer[j] == 0) {
					bitmapData[j*4+3] = -1;
				} else {
					bitmapData[j*4+3] = 0;
				}
			}
			FontData fontData = new FontData(this);
			// Width and height let the flat array be read back as rows.
			fontData.width = xAdvance;
			fontData.height = charHeight;
			fontData.bitmapData = bitmapData;

			fontDatas.add(fontData);
		}
		return fontDatas;
	}

	/** Releases the FreeType face and library. */
	public void dispose() {
		// The face belongs to the library, so it is released first.
		FreeType.doneFace(face);
		FreeType.doneFreeType(library);
	}

	/**
	 * Holds one character cell, where bitmapData has width*height*4 bytes.
	 */
	static public class FontData {
		int width, height;
		byte[] bitmapData;
		final FreeTypeFontGenerator generator;

		public FontData(FreeTypeFontGenerator generator) {
			this.generator = generator;
		}
	}


}
