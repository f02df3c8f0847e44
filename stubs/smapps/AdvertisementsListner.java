/*
 * Stand-in for the smapps ad SDK, an outside service that is not available here: only the
 * members the game calls. The game's canvases implement this to hear when an ad is done.
 */
package smapps;

public interface AdvertisementsListner {
	public void advertisementsCallBack(int i);

	public void doRepaint();
}
