package MovingBall;

import javax.microedition.lcdui.Image;

/**
 * Helpers shared by the canvases and the game's sprites.
 */
public class CommanFunctions {

	/**
	 * Returns a new image of the given size, each pixel taken from the nearest source pixel, so
	 * transparent pixels stay transparent.
	 */
	public static Image scale(Image src, int width, int height) {
		int srcw = src.getWidth(), srch = src.getHeight();
		int[] in = new int[srcw * srch];
		src.getRGB(in, 0, srcw, 0, 0, srcw, srch);
		int[] out = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				out[y * width + x] = in[(y * srch / height) * srcw + x * srcw / width];
			}
		}
		return Image.createRGBImage(out, width, height, true);
	}

	public static int getPercentage(int value, int percent) {
		return value * percent / 100;
	}
}
