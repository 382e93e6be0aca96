// Stand-in for the showcase library's config: the wait before each hint shows.
package uk.co.deanwild.materialshowcaseview;

public class ShowcaseConfig {
    long delay;

    public void setDelay(long delayMillis) {
        delay = delayMillis;
    }
}
