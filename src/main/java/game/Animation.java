/*
 * Plays a short falling effect at a fixed x. Four images are loaded and scaled to the screen size
 * held in MainSkyCanvas, and each paint call advances the frame count and moves y down by one
 * pixel. The canvas places one where an enemy was hit, paints it every frame and drops it once
 * getY passes the screen height.
 */
package game;

import MovingBall.CommanFunctions;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Animation {
	private String imgName[] = { 
			"/images/flying-hen - Copy.png", "/images/flying-hen - Copy (2).png", "/images/flying-hen - Copy (3).png", "/images/flying-hen - Copy (4).png",
			};
	private Image img[];
	private int imgno;
	private int animationCounter;
	private int x, y;

	public Animation(int x, int y) {
		try {
			img = new Image[imgName.length];
			for (int i = 0; i < imgName.length; i++) {
				img[i] = Image.createImage(imgName[i]);
				// The first matching size rule picks a square size from 15 to 40; a screen
				// matching none, such as 240 by 360, keeps its images at their loaded size.
				if(MainSkyCanvas.screenheight<208 && MainSkyCanvas.screenwidth<=176){
					img[i]=CommanFunctions.scale(img[i], 15, 15);
				}
				else if(MainSkyCanvas.screenheight<320 && MainSkyCanvas.screenwidth<240){
					img[i]=CommanFunctions.scale(img[i], 20, 20);
				}
				else if(MainSkyCanvas.screenheight==320 && MainSkyCanvas.screenwidth==240){
					img[i]=CommanFunctions.scale(img[i], 25, 25);
				}
				else if(MainSkyCanvas.screenheight==400 && MainSkyCanvas.screenwidth==240){
					img[i]=CommanFunctions.scale(img[i], 30, 30);
				}
				else if(MainSkyCanvas.screenheight>320 && MainSkyCanvas.screenwidth>240){
					img[i]=CommanFunctions.scale(img[i], 40, 40);
				}
			}
		} catch (Exception e) {

		}
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		// With a threshold of 15, each of the four images shows for 15 calls, so one full cycle
		// takes 60 calls.
		animationCounter++;
		if (animationCounter == 15) {
			animationCounter = 0;
			if (imgno < imgName.length - 1) {
				imgno++;
			} else {
				imgno = 0;
			}
		}
		g.drawImage(img[imgno], x, y, 0);
		y++;
	}
	public int getY(){
		return y;
	}
}
