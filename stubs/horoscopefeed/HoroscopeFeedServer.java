// Stand-in for the horoscope site that network/URLS names: a small HTTP server on 127.0.0.1 that
// answers POST /feeds/rashi<sign> with an RSS 2.0 document for that sign and today's date, whose
// description begins with the site's attribution link, and 404 for anything else. The start and
// the tests run it and point RetrofitInterface's base URL at it.
package horoscopefeed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HoroscopeFeedServer {
    private static final List<String> SIGNS = Arrays.asList("aries", "taurus", "gemini", "cancer", "leo", "virgo",
            "libra", "scorpio", "sagittarius", "capricorn", "aquarius", "pisces");
    private static final String[] MOODS = {"a calm", "a busy", "a lucky", "a thoughtful", "a joyful", "a steady"};
    private static final String[] ADVICE = {"finish what you started", "spend time with family",
            "be careful with money", "help a friend", "take care of your health", "begin something new"};

    private final HttpServer server;

    public HoroscopeFeedServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The base URL to hand RetrofitInterface, ending in /feeds/ like URLS.SERVER_URL.
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/feeds/";
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String sign = path.startsWith("/feeds/rashi") ? path.substring("/feeds/rashi".length()) : "";
        byte[] body;
        int status;
        if ("POST".equals(exchange.getRequestMethod()) && SIGNS.contains(sign)) {
            status = 200;
            body = feed(sign, new Date()).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
        } else {
            status = 404;
            body = "Not found".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static String feed(String sign, Date date) {
        String name = Character.toUpperCase(sign.charAt(0)) + sign.substring(1);
        String day = new SimpleDateFormat("dd MMMM yyyy", Locale.US).format(date);
        // The site serves written horoscopes, but this stub puts the text together from the fixed
        // phrases above, picked by a hash of sign and day, so a sign gets the same text all day.
        int seed = Math.abs((sign + day).hashCode());
        String text = "<a href='https://astrobix.com'>Astrobix.com:</a> " + name + ", " + day + " is "
                + MOODS[seed % MOODS.length] + " day for you. Today, " + ADVICE[(seed / MOODS.length) % ADVICE.length] + ".";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\"><channel>"
                + "<title>Daily Horoscope</title><link>https://astrobix.com</link><description>Daily horoscope</description>"
                + "<item><title>" + name + " Horoscope for " + day + "</title>"
                + "<description><![CDATA[" + text + "]]></description>"
                + "<pubDate>" + new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(date) + "</pubDate>"
                + "</item></channel></rss>\n";
    }
}
