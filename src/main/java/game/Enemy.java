/*
 * Holds one grid enemy as a three-frame sprite cut from a single image, scaled by the screen size
 * read from MainSkyCanvas, which must already be set. MainSkyCanvas creates it at a grid cell,
 * moves it down through setyCord, paints it each frame and tests collisions on getSprite. After
 * deleteSprite the sprite is null, and the canvas drops its own reference as well.
 */
package game;

import MovingBall.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Enemy {
	private Image img1;
	private String imgs[] = {
			"/images/flying-hen.png",
			};
	private int imgw, imgh;
	int xCord = 0, yCord = 0;

	private Sprite sprite;
	private int spriteIndex = 0;
	private int animationCounter = 0;

	private boolean isanimate;

	public Enemy(MainSkyCanvas can, int x, int y, int type) {
		xCord = x;
		yCord = y;
		loadImage();
	}

	private void loadImage() {
		try {
			img1 = Image.createImage(imgs[0]);
			if(MainSkyCanvas.screenheight<208 && MainSkyCanvas.screenwidth<=176){
				img1=CommanFunctions.scale(img1, 45, 10);
			}
			else if(MainSkyCanvas.screenheight<320 && MainSkyCanvas.screenwidth<240){
				img1=CommanFunctions.scale(img1, 75, 18);
			}
			else if(MainSkyCanvas.screenheight>320 && MainSkyCanvas.screenwidth<=400){
				img1=CommanFunctions.scale(img1, 81, 25);
			}
			else if(MainSkyCanvas.screenheight>320 && MainSkyCanvas.screenwidth>400){
				img1=CommanFunctions.scale(img1, 114, 28);
			}
			imgh = img1.getHeight();
			// The image holds three frames side by side, so each frame is a third of the width;
			// the 45 by 10 small-screen image gives frames of 15 by 10.
			imgw = img1.getWidth() / 3;
			sprite = new Sprite(img1, imgw, imgh);
		
		} catch (Exception e) {

		}
	}

	public void doPaint(Graphics g) {
			sprite.setRefPixelPosition(xCord, yCord);
			sprite.setFrame(spriteIndex);
			sprite.paint(g);
			animationCounter++;
			// Frames 0, 1 and 2 each show for 25 paint calls before wrapping back to 0.
			if (animationCounter == 25) {
				animationCounter = 0;
				if (spriteIndex < 2) {
					spriteIndex++;
				} else {
					spriteIndex = 0;
				}
			}
	}
	public void deleteSprite(){
		sprite =null;
	}

	public Sprite getSprite() {
		return sprite;
	}

	public int getXCord() {
		return xCord;
	}

	public int getYCord() {
		return yCord;
	}

	public int getEnemyHeight() {
		return imgh;
	}

	public int getEnemyWidth() {
		return imgw;
	}
	public void setyCord(int yCord ){
		this.yCord = yCord;
	}

	public void setIsanimate(boolean isanimate) {
		this.isanimate = isanimate;
	}

	public void setSpriteIndex(int spriteIndex) {
		this.spriteIndex = spriteIndex;
	}
	
}
