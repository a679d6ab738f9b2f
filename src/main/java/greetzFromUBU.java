/*
 * Shows 46 numbered photos as 3D grids of small squares, with music and a scrolling text line over
 * them. Each draw call raises the depth counter boom by 5, so brighter cells rise further toward
 * the viewer; every 100 frames boom wraps to 0 and the next photo follows, halting on the last.
 */
import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;
import processing.sound.SoundFile;

public class greetzFromUBU extends PApplet {

	SoundFile yerz;
	PImage[] obrazkiArray = new PImage[46];
	PFont font;
	float xScroll = width;
	int yScroll = 425;
	int scrollIndex = 0;
	// резолюция
	PImage imgz;
	int cellsiz = 4;
	int colz, rowz;
	int boom = 0;
	int photoIndex = 0;

	public void setup() {
		frameRate(26);
		// The field initializer runs before the window size is set, so the scroll start is reset
		// here to the real width.
		xScroll = width;
		font = loadFont("ZXSpectrum-7-48.vlw");
		for (int num = 0; num < obrazkiArray.length; num++) {
			obrazkiArray[num] = loadImage(num + ".jpg");
		}

		colz = width / cellsiz; // split the grid cells in columns
		rowz = height / cellsiz;

		yerz = new SoundFile(this, "yerz.mp3");
		yerz.play();

	}

	public void draw() {
		background(0);
		imgz = obrazkiArray[photoIndex];
		// Растояние
		boom = boom + 5;
		if (boom >= 500) {
			boom = 0;
			if (photoIndex <= 44) {
				photoIndex++;
			}
		}
		photoz();
		pushMatrix();
		// Drawn cells reach z 495 at most, since boom resets at 500, so this layer stays in front
		// of them.
		translate(0, 0, 500);
		fill(0, 200);
		rect(0, 422, width * 2, 10);
		scroll();
		popMatrix();
	}

	public void photoz() {
		background(0);
		imgz.loadPixels();
		for (int i = 0; i < colz; i++) {
			for (int j = 0; j < rowz; j++) {
				int x = i * cellsiz + cellsiz / 2; // get the middle of the
													// selected cell
				int y = j * cellsiz + cellsiz / 2;
				int locz = x + y * width; // index into the 1-D pixel array
				int c = imgz.pixels[locz]; // colour of the cell's centre pixel
				// Brightness 255 lifts a cell to the full current boom, while black stays at z 0.
				float z = map(brightness(imgz.pixels[locz]), 0, 255, 0, boom);
				pushMatrix();// to save the present coordinate system
				translate(x, y, z);
				fill(c);
				noStroke();
				rectMode(CENTER);
				rect(0, 0, cellsiz, cellsiz);
				popMatrix();
			}
		}
	}

	public void scroll() {
		String[] scroll;
		scroll = loadStrings("txt.txt");

		fill(0);
		textFont(font, 24);
		textAlign(LEFT);
		text(scroll[scrollIndex], xScroll, yScroll);
		// Offset 1 px from the black copy, which then reads as a shadow.
		fill(0xFF00F737);
		textFont(font, 24);
		textAlign(LEFT);
		text(scroll[scrollIndex], xScroll + 1, yScroll + 1);

		xScroll -= 5;

		float w = textWidth(scroll[scrollIndex]);
		if (xScroll < -w) {
			xScroll = width;

			// Wraps to the first line after the last.
			scrollIndex = (scrollIndex + 1) % scroll.length;
		}
	}

	public void settings() {
		size(1280, 720, P3D);
	}

	static public void main(String[] passedArgs) {
		String[] appletArgs = new String[] { "--present", "--window-color=#0F0000", "--hide-stop",
				"greetzFromUBU" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs, passedArgs));
		} else {
			PApplet.main(appletArgs);
		}
	}

}
