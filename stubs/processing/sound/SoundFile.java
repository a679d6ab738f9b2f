// Stand-in for the Processing Sound library's SoundFile, which no registry serves:
// only the members the sketch calls. JLayer decodes the MP3 and plays it once.
package processing.sound;

import javazoom.jl.player.Player;
import processing.core.PApplet;

public class SoundFile {

	PApplet parent;
	String path;

	/**
	 * Unlike the real class, loads nothing until play().
	 */
	public SoundFile(PApplet parent, String path) {
		this.parent = parent;
		this.path = path;
	}

	public void play() {
		new Thread(() -> {
			try {
				new Player(parent.createInput(path)).play();
			} catch (Exception e) {
				System.err.println("SoundFile: cannot play " + path + ": " + e);
			}
		}).start();
	}
}
