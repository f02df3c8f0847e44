package game;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a level file: rows of digits, 1 for an enemy and 0 for an empty cell.
 */
public class LevelManager {

	/**
	 * Returns rowNum rows of colNum cells, arr[row][col], filled from the file's digits in order;
	 * line breaks and other characters are skipped.
	 */
	public int[][] loadLevel(String path, int colNum, int rowNum) {
		int[][] arr = new int[rowNum][colNum];
		try {
			InputStream in = getClass().getResourceAsStream(path);
			int cell = 0, c;
			while (cell < colNum * rowNum && (c = in.read()) != -1) {
				if (c == '0' || c == '1') {
					arr[cell / colNum][cell % colNum] = c - '0';
					cell++;
				}
			}
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return arr;
	}
}
