/*
 * Stand-in for the Exchanger ad SDK (an ad service, not rebuilt here): only what the Exchanger
 * extension calls, so its code can run.
 */
package com.cyvenor;

/** How the prelude's icons are laid out. */
public class ExchangerPreludeConfig {
	private int iconNumber;
	private int iconSize;
	private int orientation;
	private int position;

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	public void setIconSize(int iconSize) {
		this.iconSize = iconSize;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	public String toString() {
		return "iconNumber=" + iconNumber + " iconSize=" + iconSize + " orientation=" + orientation
				+ " position=" + position;
	}
}
