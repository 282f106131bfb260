package unnamed;

/** Writes the seconds left of an interstitial's countdown into its text view. */
public interface TextViewProvider {

    void updateCountdown(int countdownTime);
}
