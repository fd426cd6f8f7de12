/*
 * Checks the FreeType-backed generator against a system copy of DejaVu Sans. Loading text must
 * give one cell per character, sized from the font's advance and line height and filled with RGBA
 * pixels. A file that only has a font's extension must make the constructor throw.
 */
package com.orange.freetype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.orange.freetype.FreeTypeFontGenerator.FontData;
import com.orange.util.exception.AndEngineRuntimeException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FreeTypeFontGeneratorTest {

	private static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void loadTextGivesOneLineHighCellPerCharacter() {
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(FONT);
		ArrayList cells = generator.LoadText("Hj", 32);
		generator.dispose();

		assertEquals(2, cells.size());
		// DejaVu Sans at 32 px: ascender 30, descender -8; advances H 24, j 9 ('j' also hangs left).
		int[] widths = { 24, 9 };
		for (int i = 0; i < 2; i++) {
			FontData cell = (FontData) cells.get(i);
			assertEquals(widths[i], cell.width);
			// The cell height is the full line, ascender minus descender: 30 - (-8) = 38, the same
			// for both glyphs.
			assertEquals(38, cell.height);
			assertEquals(cell.width * cell.height * 4, cell.bitmapData.length);
			int drawn = 0;
			for (int p = 0; p < cell.bitmapData.length; p += 4) {
				byte grey = cell.bitmapData[p];
				assertEquals(grey, cell.bitmapData[p + 1]);
				assertEquals(grey, cell.bitmapData[p + 2]);
				// Alpha is read as a signed byte: -1 is 0xFF where the grey is 0, and 0 wherever
				// the glyph put ink.
				assertEquals(grey == 0 ? -1 : 0, cell.bitmapData[p + 3]);
				if (grey != 0) {
					drawn++;
				}
			}
			assertTrue(drawn > 0);
		}
	}

	@Test
	public void pathThatIsNotAFontThrows() throws Exception {
		File notFont = folder.newFile("notes.ttf");
		Files.write(notFont.toPath(), "not a font".getBytes("UTF-8"));
		try {
			new FreeTypeFontGenerator(notFont.getPath());
			// Reached only if the constructor returns, and fail() then reports the test as failed.
			fail();
		} catch (AndEngineRuntimeException expected) {
		}
	}
}
