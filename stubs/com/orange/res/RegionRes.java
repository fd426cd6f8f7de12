// Stand-in for the engine's RegionRes: the table of texture regions by name, read from the assets. A single
// image is a region named by its file name; an atlas file lists regions as
//   <regions><region name="btn" image="gfx/btn.png" tiles="2"/></regions>
// where the image holds the tiles side by side (tile size = image width / tiles x image height). Only the image
// bounds are read. A missing file or region throws a RuntimeException naming it.
package com.orange.res;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.orange.engine.device.Device;

public class RegionRes {
	private static final Map<String, Region> regions = new HashMap<String, Region>();

	public static void loadBitmapTextureFromAssets(String path) {
		load(path, path, 1);
	}

	public static void loadTexturesFromAssets(String... paths) {
		for (String path : paths) {
			try (InputStream in = Device.getDevice().getFileManage().open(path)) {
				NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
						.getElementsByTagName("region");
				for (int i = 0; i < list.getLength(); i++) {
					Element e = (Element) list.item(i);
					load(e.getAttribute("name"), e.getAttribute("image"), Integer.parseInt(e.getAttribute("tiles")));
				}
			} catch (Exception e) {
				throw new RuntimeException("Cannot load texture atlas " + path, e);
			}
		}
	}

	public static Region getRegion(String name) {
		Region region = regions.get(name);
		if (region == null)
			throw new RuntimeException("No texture region named " + name);
		return region;
	}

	private static void load(String name, String image, int tiles) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = Device.getDevice().getFileManage().open(image)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (Exception e) {
			throw new RuntimeException("Cannot load texture " + image, e);
		}
		if (options.outWidth <= 0)
			throw new RuntimeException("Cannot decode texture " + image);
		regions.put(name, new Region(name, options.outWidth / tiles, options.outHeight, tiles));
	}
}
