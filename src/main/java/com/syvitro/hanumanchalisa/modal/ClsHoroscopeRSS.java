/*
 * Maps the rss, channel, item and description elements, so a caller reads one item's text through
 * getChannel().getItem().getDescription(); any level may be null.
 */
package com.syvitro.hanumanchalisa.modal;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * An RSS 2.0 feed as read by Simple XML; elements that aren't named here are skipped.
 */
@Root(name = "rss", strict = false)
public class ClsHoroscopeRSS {
    /**
     * With required set to false, a missing element leaves the field null instead of failing the
     * parse.
     */
    @Element(name = "channel", required = false)
    private Channel channel;

    public Channel getChannel() {
        return channel;
    }

    @Root(name = "channel", strict = false)
    public static class Channel {
        @Element(name = "item", required = false)
        private Item item;

        public Item getItem() {
            return item;
        }
    }

    @Root(name = "item", strict = false)
    public static class Item {
        @Element(name = "description", required = false)
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
