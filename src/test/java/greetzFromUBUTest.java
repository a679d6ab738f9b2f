/*
 * Launches one shared sketch window for all the tests, waits for drawing to begin, then sets the
 * sketch's public fields directly and waits a few frames so its draw loop reacts. The tests check
 * the window size and 3D renderer, the slideshow stopping on its last photo, the scroller wrapping
 * to its first line, and the sound file filling up.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;
import processing.opengl.PGraphics3D;

public class greetzFromUBUTest {

	static greetzFromUBU sketch = new greetzFromUBU();
	static File sound = new File("target/sound.raw");
	static float firstX;

	@BeforeClass
	public static void start() throws Exception {
		sound.delete();
		PApplet.runSketch(new String[] { "--present", "--window-color=#0F0000", "--hide-stop", "greetzFromUBU" }, sketch);
		while (sketch.frameCount < 1) {
			Thread.sleep(1);
		}
		// Recorded after the first frame, before any test moves the scroller, so its starting
		// position can still be checked later.
		firstX = sketch.xScroll;
	}

	static void frames(int n) throws Exception {
		// The target counts from the current frame, so each call waits n more frames whatever
		// earlier tests did.
		int end = sketch.frameCount + n;
		while (sketch.frameCount < end) {
			Thread.sleep(10);
		}
	}

	@Test(timeout = 60000)
	public void windowOpensAndDraws() throws Exception {
		frames(2);
		assertEquals(1280, sketch.width);
		assertEquals(720, sketch.height);
		assertTrue(sketch.g instanceof PGraphics3D);
	}

	@Test(timeout = 60000)
	public void slideshowAdvancesAndStaysOnLast() throws Exception {
		sketch.photoIndex = 44;
		sketch.boom = 495;
		frames(2);
		assertEquals(45, sketch.photoIndex);
		sketch.boom = 495;
		frames(2);
		assertSame(sketch.obrazkiArray[45], sketch.imgz);
	}

	@Test(timeout = 60000)
	public void scrollerLinesEnterAtRightEdgeAndCycle() throws Exception {
		assertEquals(sketch.width, firstX, 5);
		sketch.scrollIndex = sketch.loadStrings("txt.txt").length - 1;
		sketch.xScroll = -10000;
		frames(2);
		assertEquals(0, sketch.scrollIndex);
		assertTrue(sketch.xScroll > sketch.width - 15);
	}

	@Test(timeout = 60000)
	public void musicReachesSoundOutput() throws Exception {
		while (sound.length() == 0) {
			Thread.sleep(100);
		}
	}
}
