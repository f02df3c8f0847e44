/*
 * Runs the shooting game screen: a grid of up to 54 enemies laid out from a level file, a player,
 * bullets, falling objects, floating texts and hit animations. Each group lives in a fixed-size
 * array where null marks a free slot. The constructor stores itself and the screen size in static
 * fields that Enemy and Animation read, so it must run before they are created. Every paint draws
 * first, then tests collisions and end conditions. These set showfulladdscreen and addskipcode,
 * and the action they name runs in advertisementsCallBack once the full-screen ad ends or is not
 * shown.
 */
package game;

import MovingBall.ApplicationMidlet;
import MovingBall.CommanFunctions;
import MovingBall.MainCanvas;

import java.util.Random;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import smapps.Advertisements;
import smapps.AdvertisementsListner;

public class MainSkyCanvas extends Canvas implements AdvertisementsListner {
	Image backButton, backgroundimage, tryagain, nextlevel;
	// Player
	private Player player;
	// ======================================== Enemy ==========================

	private Enemy[] enemy;
	/**
	 * Slot counts cap how many of each exist at once; a generate call that finds no free slot adds
	 * nothing.
	 */
	private int MAXNUMOFBULET = 10, MAXNUMFOBJECT = 10;
	private Bullet[] bullet;
	private FallingObject fallingObject[];
	private int MAXFLYINFO = 10;
	private ShowFlyingInfo showFlyingInfos[] = new ShowFlyingInfo[MAXFLYINFO];
	public static int screenheight, screenwidth;
	
	int colNum=9, rowNum=6;
	int MAXENEMY;
	/**
	 * Cell size in pixels used to space the grid. The constructor resizes it by screen size, and a
	 * size that matches no branch, such as 240 by 320, keeps 27 by 25.
	 */
	private int imgw=27,imgh=25;
	int initialxCordE = 0, xCord = 0, yCord = 0, move;
	private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE), font1 = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	Timer timer;
	BlasterTimer btimer;
	private int enemyType;
	private boolean isGameOver = false;
	private int score;
	/**
	 * LEVEL is a zero-based index into level. life starts at 3 and is restored both by reset and
	 * by the game-over callback.
	 */
	private int LEVEL = 0, life = 3;
	// addskipcode: 1 = game over, 2 = back to menu, 3 = next level
	private int showfulladdscreen = 0, addskipcode = 0;
	public static boolean isTimerRunning = false;
	private Advertisements advertisements;
	public static MainSkyCanvas mainSkyCanvas;
	private Animation[] animation;
	private int aniX, aniY;
	
	/**
	 * Seven files; once LEVEL reaches 6, every later level reloads the last one.
	 */
	private String level[] = {"/Level/level_1.txt", 
			"/Level/level_2.txt", 
			"/Level/level_3.txt", 
			"/Level/level_4.txt", 
			"/Level/level_5.txt", 
			"/Level/level_6.txt", 
			"/Level/level_7.txt",};
	LevelManager levelManager;
	/**
	 * Level grid read from a file and indexed [row][column]; genrateEnemy places an enemy only
	 * where a cell holds 1.
	 */
	public int[][] arr;

	public MainSkyCanvas() {
		mainSkyCanvas = this;
		
		setFullScreenMode(true);
		bullet = new Bullet[MAXNUMOFBULET];
		animation = new Animation[20];
		// Stored in static fields before anything that reads them, because Enemy and Animation
		// pick their image sizes from these values.
		screenwidth = getWidth();
		screenheight = getHeight();
		advertisements=Advertisements.getInstanse(ApplicationMidlet.midlet, screenwidth, screenheight,this, this, ApplicationMidlet.isRFWP);
		
		if(screenheight<208 && screenwidth<176){
			imgh=10;
			imgw=15;
		}
		else if(screenheight<320 && screenwidth<240){
			imgh=18;
			imgw=25;
		}
		else if(screenheight>320 && screenwidth<=400){
			imgh=25;
			imgw=27;
		}
		else if(screenheight>320 && screenwidth>400){
			imgh=24;
			imgw=38;
		}

		// The grid is 9 by 6, so MAXENEMY is 54 and an enemy's slot is row * colNum + column.
		MAXENEMY=(colNum * rowNum);
		enemy = new Enemy[MAXENEMY];
		fallingObject = new FallingObject[MAXNUMFOBJECT];
		player = new Player(this,advertisements.getBottomAddHeight());
		timer = new Timer();
		btimer = new BlasterTimer(this);
		// Runs BlasterTimer at once and then every 500 ms on the Timer's own thread.
		timer.schedule(btimer, 0, 500);
		loadImage();
		
		
		levelManager =new LevelManager();
		arr = levelManager.loadLevel(level[LEVEL],colNum,rowNum);
		
		genrateEnemy();
	}

	private void loadImage() {
		try {
			backButton = Image.createImage("/templateRes/back.png");
			// Narrow screens get a smaller back button, 12% by 5% of the screen instead of 25% by
			// 12%.
			if(screenwidth<=128){
				backButton=CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenwidth, 12), CommanFunctions.getPercentage(screenheight, 5));
			}
			else{
				backButton=CommanFunctions.scale(backButton, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
			}
			backgroundimage = Image.createImage("/templateRes/Background.png");
			backgroundimage=CommanFunctions.scale(backgroundimage, screenwidth, screenheight);
			tryagain = Image.createImage("/templateRes/Try-again.png");
			tryagain =CommanFunctions.scale(tryagain, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
			nextlevel = Image.createImage("/templateRes/Next-Levels.png");
			nextlevel =CommanFunctions.scale(nextlevel, CommanFunctions.getPercentage(screenwidth, 25), CommanFunctions.getPercentage(screenheight, 12));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// =================================== Genrate Enemy ======================

	private void genrateEnemy() {
		// Centres the grid. On a 360 by 640 screen the cell is 27 wide, so a row starts at (360 -
		// 243) / 2 = 58; a grid wider than the screen gives a negative start.
		initialxCordE = (screenwidth-(imgw*colNum))/2;
		xCord = initialxCordE;
		// The first row starts just below the top ad.
		yCord =advertisements.getTopAddHeight();
		int objectCounter = 0;
		for (int i = 0; i < rowNum; i++) {
			for (int j = 0; j < colNum; j++) {
				if(arr[i][j]==1){
					enemy[objectCounter] = new Enemy(this, xCord, yCord, 0);
					
				}
				xCord = xCord + imgw;
				// Counted for empty cells too, so each slot keeps its row * colNum + column index
				// and unused slots stay null.
				objectCounter++;
			}
			yCord = yCord + imgh;
			xCord = initialxCordE;
		}
	}

	// ========================= check collisions of falling object collision
	private void checkCollisionfop() {
		for (int i = 0; i < MAXNUMFOBJECT; i++) {
				// A touched object is removed from its slot, so it changes life only once. Type 1
				// adds a life, and any other type takes one away.
				if (fallingObject[i] != null && (player.getSprite().collidesWith(fallingObject[i].getSprite(), true))) {
					fallingObject[i].deletSprite();
					
					if(fallingObject[i].getType() == 1){
						life++;
						genrateFInfo(player.getXcord(), player.getYcord(), "Life up",0x990099);
					}else{
						life--;
						genrateFInfo(player.getXcord(), player.getYcord(), "Life down",0xff0033);
					}
					fallingObject[i] = null;
			}
		}
	}

	// ==================== checkCollisions of Enemies with players

	private void checkGameOver() {
		for (int i = 0; i < MAXENEMY; i++) {
			// Only flags the ending; isGameOver itself is set later, in advertisementsCallBack.
			if (enemy[i] != null && (player.getSprite().collidesWith(enemy[i].getSprite(), true))) {
				showfulladdscreen = 2;
				addskipcode = 1;
			}
			if(life<=0){
				showfulladdscreen = 2;
				addskipcode = 1;
			}
		}
	}

	// ===========================================//Genrate Next Level
	int count=1;
	int num;
	
	/**
	 * Sets count to 0 when no enemy slot is occupied and to 1 otherwise. paint calls it last, so
	 * the next-level prompt appears on the frame after the grid empties.
	 */
	public void nexLevel(){
		count = 0;
		for(int i= 0; i < MAXENEMY; i++){
			if(enemy[i]!=null){
				count=1;
			}
			}
		}
		
	//===================== * Move Enemies===================
	public void moveEnemy() {
		// Only the pass where i equals LEVEL + 1 acts, so each call moves every enemy down 2 *
		// (LEVEL + 1) pixels: 2 on the first level and 6 on the third.
		for (int i = 1; i <= LEVEL + 1; i++) {
			
			if (LEVEL+1 == i) {
				for (int j = 0; j < MAXENEMY; j++) {
					if (enemy[j] != null) {
						// An enemy whose top reaches the band above the player ends the game the
						// same way a collision does.
						if (enemy[j].getYCord() < (screenheight - enemy[j].getSprite().getHeight() - player.getPlayerHeight())) {
							enemy[j].setyCord(enemy[j].getYCord() + 2 * i);
						} else {
							showfulladdscreen = 2;
							addskipcode = 1;
						}
					}
				}
			}
		}
	}

	private void checkCollision() {
		// using Bullet
		for (int i = 0; i < MAXNUMOFBULET; i++) {
			if (bullet[i]!=null) {
				for (int j = 0; j < MAXENEMY; j++) {
					// The break lets a bullet remove at most one enemy. aniX and aniY must be set
					// before generateanimation, which reads them.
					if (enemy[j] != null
					&& bullet[i].getSprite().collidesWith(
					enemy[j].getSprite(), true)) {
						aniX=enemy[j].getXCord();
						aniY=enemy[j].getYCord();
						enemy[j].deleteSprite();
						enemy[j] = null;
						generateanimation();
						bullet[i] = null;
						score += 10;
						break;
					}
				}
			}
		}
	}

	public void generateanimation() {
		// If every slot is busy, no animation is added.
		for (int i = 0; i < animation.length; i++) {
			if (animation[i] == null) {
				animation[i] = new Animation(aniX, aniY);
				break;
			}
		}
	}

	public void drawAnimation(Graphics g) {
		for (int i = 0; i < animation.length; i++) {
			if (animation[i] != null) {
				animation[i].paint(g);
				// An animation is dropped once it has fallen past the bottom of the screen.
				if(animation[i].getY()>screenheight)
				animation[i]=null;
			}
		}
	}

	
	protected void paint(Graphics g) {
		// Marks this canvas as the one shown; advertisementsCallBack forwards to the main canvas
		// only while flag is 1.
		ApplicationMidlet.midlet.flag=2;
		g.setFont(font1);
		isTimerRunning = true;
		yCord =advertisements.getTopAddHeight();		
		g.drawImage(backgroundimage, 0, 0, 0);
	
	
//==================================================
		
		g.setColor(0xffffff);
		g.drawString("Level" + LEVEL, 10, yCord, Graphics.LEFT | Graphics.TOP);
		g.drawString("Life" + life, screenwidth/2, yCord, Graphics.HCENTER | Graphics.TOP);		
		g.drawString("Score" + score, screenwidth-10, yCord, Graphics.RIGHT | Graphics.TOP);
		// ===============================================
		player.setYCord(screenheight - player.getPlayerHeight()-advertisements.getBottomAddHeight());
		drawBulet(g);
		player.doPaint(g);
		drawEnemy(g);
		drawFInfo(g);
		drawAnimation(g);
		drawFallingObjct(g);
		// Collision and end checks run after drawing, so their effects show from the next frame.
		checkCollision();
		checkCollisionfop();
		checkGameOver();
		if(showfulladdscreen==2){
			g.drawImage(backgroundimage, 0, 0, 0);
			// When no full-screen ad is drawn, the callback runs in this same frame with the skip
			// code, so the pending action still happens.
			boolean adShown=advertisements.drawFullScreenAdd(g);
			advertisements.setShowFullScreenAdd(true);
			if(!adShown){
				advertisementsCallBack(Advertisements.skipAddCode);
			}
		} else{
			advertisements.drawAdds(g,0,0);
			advertisements.setShowFullScreenAdd(false);
		}
		if (MainCanvas.isTouchEnable && showfulladdscreen!=2) {
			g.drawImage(backButton, screenwidth, screenheight, Graphics.BOTTOM | Graphics.RIGHT);
		} else if(showfulladdscreen!=2) {
			g.setColor(0x000000);
			g.drawString("Back", screenwidth, screenheight, Graphics.BOTTOM | Graphics.RIGHT);
		}
		if (isGameOver) {
			g.drawImage(backgroundimage, 0, 0, 0);
			isTimerRunning = false;
			clearEnemy();
			g.drawImage(backgroundimage, screenwidth, screenheight, 0);
			g.setColor(0x000000);
			g.setFont(font1);
			g.drawString("Game Over", screenwidth/2, screenheight/2,  Graphics.HCENTER | Graphics.TOP);
            g.drawString("Your Score is : " +score, screenwidth/2, (screenheight/2+font.getHeight()),  Graphics.HCENTER | Graphics.TOP);
			if(MainCanvas.isTouchEnable && showfulladdscreen!=2){
				
				g.drawImage(tryagain, 0, screenheight,Graphics.BOTTOM | Graphics.LEFT);
				g.drawImage(backButton, screenwidth, screenheight, Graphics.BOTTOM | Graphics.RIGHT);
			}
			else if(showfulladdscreen!=2){
				g.setColor(0x000000);
				g.setFont(font1);
				g.drawString("Try Again", 0, screenheight, Graphics.BOTTOM | Graphics.LEFT);
				
			}
		}  else if(count==0){
			isTimerRunning = false;
			g.setColor(0x000000);
			if(MainCanvas.isTouchEnable && showfulladdscreen!=2){
				g.drawImage(nextlevel, 0, screenheight, Graphics.BOTTOM | Graphics.LEFT);
			}
			else if(showfulladdscreen!=2){
				g.drawString("next level", 0, screenheight,Graphics.BOTTOM | Graphics.LEFT);
						
			}
			count=1;
		}
		
		nexLevel();
	}

	private void drawEnemy(Graphics g) {
		for (int i = 0; i < MAXENEMY; i++) {
			if (enemy[i] != null) {
					enemy[i].doPaint(g);
			}
		}
	}

	public void drawFInfo(Graphics g){
		for(int i=0;i<MAXFLYINFO;i++){
			if(showFlyingInfos[i]!=null){
				showFlyingInfos[i].paint(g);
				if(showFlyingInfos[i].yCord<0){
					showFlyingInfos[i] = null;
				}
			}
		}
		
	}
	
	//Genrating Random Enemy
		public static int randam(int st , int end)
		{
		Random random= new Random();
		int no=Math.abs(random.nextInt());
		// Returns a value from st to end - 1, so randam(1,4) gives 1, 2 or 3; end equal to st
		// divides by zero.
		return st+no%(end-st);
		}
	
	//================================== Genrate falling object
		public void genrateFallingObject() {
			// The chosen slot may be empty, and then nothing is marked. num and enemyType are kept
			// for getFObjct, which must run after this call.
			num = randam(0,MAXENEMY);
			if(enemy[num] !=null){
				enemyType = randam(0, 4);
				enemy[num].setIsanimate(true);
			}
		}

		public void getFObjct() {
			for (int i = 0; i < MAXNUMFOBJECT; i++) {
				if (fallingObject[i] == null && enemy[num] != null) {
					enemy[num].setIsanimate(false);
					enemy[num].setSpriteIndex(0);
					// The object starts at the enemy's x and half its height down, using enemyType
					// and a random value from 1 to 3.
					fallingObject[i] = new FallingObject(this,enemy[num].getXCord(),enemy[num].getYCord()+enemy[num].getEnemyHeight()/2, enemyType,randam(1,4));
					break;
				}
			}
		}

		public void drawFallingObjct(Graphics g) {
			for (int i = 0; i < MAXNUMFOBJECT; i++) {
				if (fallingObject[i] != null) {
					fallingObject[i].doPaint(g);
					if(fallingObject[i].getCordY()>screenheight){
						fallingObject[i] = null;
					}
				}
			}
		}

	//===================================== Draw Bullet =============

	private void drawBulet(Graphics g) {
		for (int i = 0; i < MAXNUMOFBULET; i++) {
			if (bullet[i] != null) {
				bullet[i].doPaint(g);
				// A bullet is freed only once its bottom edge is above the top of the screen.
				if (bullet[i].getYcor()+ bullet[i].getHeight()  < 0) {
					bullet[i] = null;
				}
			}
		}
	}
	// ======================================= Genrate Bullet ===========

	public void genrateBulet() {
		for (int i = 0; i < MAXNUMOFBULET; i++) {
			if (bullet[i] == null) {
				// Bullets start at the player's horizontal centre and top edge.
				bullet[i] = new Bullet(this, player.getXcord()+player.getPlayerWidth()/2,
				player.getYcord(),5, screenwidth, screenheight);
				break;
			}
		} 
	}

	// ======================genrate fly information========
	
	public void genrateFInfo(int x, int y ,String str , int color){
		for(int i = 0; i<MAXFLYINFO; i++){
			if(showFlyingInfos[i] == null){
				showFlyingInfos[i] = new ShowFlyingInfo(x, y, str, color);
				break;
			}
		}
	}
	
	public void keyPressed(int keyCode) {
		// =====================================
		
		player.keyPressed(keyCode);
		// Every key reaches the player first. -3 and -4 then call selectAdds with false, while -1
		// and -2 pass true.
		if (keyCode == -3) {
			advertisements.selectAdds(false, false);
		} else if (keyCode == -4) {
			advertisements.selectAdds(false, false);
		} else if (keyCode == -1) {
			advertisements.selectAdds(true, false);
		} else if (keyCode == -2) {
			advertisements.selectAdds(true, false);
		} 
		else {
			// After game over, -6 restarts the same level, capped at the last file. When the grid
			// is empty, it instead starts the ad flow with code 3.
			if (keyCode == -6) {
				if(isGameOver){
					isTimerRunning = true;
					reset();
					if(LEVEL<6){
					arr = levelManager.loadLevel(level[LEVEL],colNum,rowNum);}
					else{
						arr = levelManager.loadLevel(level[6],colNum,rowNum);
					}
					genrateEnemy();
				}
				else if(count==0){
					showfulladdscreen = 2;
					addskipcode = 3;
					
				}
			}
			// After game over, -7 returns to level 0 and the main canvas; at any other time it
			// starts the ad flow with code 2.
			if (keyCode == -7) {
				if(isGameOver){
					reset();
					LEVEL=0;
					arr = levelManager.loadLevel(level[LEVEL],colNum,rowNum);
					genrateEnemy();
					ApplicationMidlet.midlet.callMainCanvas();
				}
				else{
					showfulladdscreen = 2;
					addskipcode = 2;
				}
				
			}

		}
		advertisements.keyPressed(keyCode);
repaint();
	}

	public void pointerPressed(int x, int y) {
		// A tap on the back button, or on the try-again or next-level button while it shows, returns
		// at once and does not reach the movement zones.
		int w = backButton.getWidth();
		int h = backButton.getHeight();
		if (x > screenwidth - w && x < screenwidth) {
			if (y > screenheight - h && y < screenheight) {
				keyPressed(-7);
				return;
			}
		}
		else if (x > 0 && x < nextlevel.getWidth()) {
			if (y > screenheight- nextlevel.getHeight() && y < screenheight && (isGameOver || count==0)) {
				keyPressed(-6);
				return;
			}
		}
		
		// The zones overlap. Any tap in the lower half sends -5, and the left third or the right
		// quarter also sends -3 or -4; a tap between them sends only -5.
		if (x > 0 && x < screenwidth / 3 && y > screenheight / 2 && y < screenheight) {
			keyPressed(-3);
		}
		if (x > 0 && x < screenwidth && y > screenheight / 2 && y < screenheight) {
			keyPressed(-5);
		}
		if (x > screenwidth / 2 + screenwidth / 4 && x < screenwidth
				&& y > screenheight / 2 && y < screenheight) {
			keyPressed(-4);
		}
		advertisements.pointerPressed(x,y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		// A release in the left half ends -3 and one in the right half ends -4; a release at
		// exactly screenwidth / 2 ends neither.
		if (x < screenwidth / 2 && y < screenheight) {
			keyReleased(-3);
		}
		if (x > screenwidth / 2 && x < screenwidth && y < screenheight) {
			keyReleased(-4);
		}
	}

	// =================reset ==================
	public void clearBullet() {
		
		
		for (int i = 0; i < MAXNUMOFBULET; i++) {
			if (bullet[i] != null ) {
				bullet[i] = null;
			}
		}
}	
	public void clearAni() {
		for (int i = 0; i < animation.length; i++) {
			if (animation[i] != null ) {
				animation[i] = null;
			}
		}
}	
	/**
	 * Clears the play field for the next level but keeps score, life and LEVEL, whereas reset also
	 * zeroes the score and restores life.
	 */
	public void resetGame() {
		count=1;
		clearEnemy();
		clearFallingObject();
		nullFInfo();
		clearBullet();
		clearAni();
		player.setXCord(screenwidth / 2 - player.getPlayerWidth() / 2);
		  
		player.setYCord(screenheight - player.getPlayerHeight()-advertisements.getBottomAddHeight());
		
		
	}
	public void nullFInfo(){
		for (int i = 0; i < MAXFLYINFO; i++) {
			if (showFlyingInfos[i] != null ) {
				showFlyingInfos[i] = null;
			}
		}
	}
	public void reset() {
		score = 0;
		life=3;
		count=1;
		isGameOver = false;
		clearEnemy();
		clearFallingObject();
		nullFInfo();
		clearAni();
		clearBullet(); 
		player.setXCord(screenwidth / 2 - player.getPlayerWidth() / 2);
		player.setYCord(screenheight - player.getPlayerHeight()-advertisements.getBottomAddHeight());
	}

	private void clearEnemy() {
		for (int i = 0; i < MAXENEMY; i++) {
			if (enemy[i] != null) {
				enemy[i] = null;
		}}
	}

	private void clearFallingObject() {

		for (int i = 0; i < MAXNUMFOBJECT; i++) {
			if (fallingObject[i] != null) {
				fallingObject[i] = null;
		}} 
	}

	protected void keyReleased(int keyCode) {
		if (keyCode == -3) {
			player.keyReleased(keyCode);
		}
		if (keyCode == -4) {
			player.keyReleased(keyCode);
		}
	}



public void advertisementsCallBack(int i) {

	// While flag is 1 the main canvas owns the ad, so the call is passed there and none of this
	// screen's state changes.
	if(ApplicationMidlet.midlet.flag==1){
		ApplicationMidlet.midlet.mainCanvas.advertisementsCallBack(i);
		return;
	}
	
	advertisements.setShowFullScreenAdd(false);
	if(addskipcode == 1){
		// Code 1 turns the pending ending into the game-over screen. Code 3 adds one to LEVEL;
		// going from 5 to 6 then loads level[6].
		isGameOver = true;
		life=3;
	}else if(addskipcode == 2){
		ApplicationMidlet.midlet.callMainCanvas();
		isTimerRunning = false;
	}else if(addskipcode == 3){
		isTimerRunning = true;
		resetGame();
		LEVEL += 1;
		if(LEVEL<6){
		arr = levelManager.loadLevel(level[LEVEL],colNum,rowNum);}
		else{
			arr = levelManager.loadLevel(level[6],colNum,rowNum);
		}
		genrateEnemy();
	}
	// Clearing both codes makes the next paint draw the normal ads again.
	addskipcode = 0;
	showfulladdscreen = 0;
	repaint();
}

public void doRepaint() {

	repaint();
	
}

}
