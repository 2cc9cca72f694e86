// Stand-in for the OpenWeatherMap current-weather service, which can't be had here: it answers
// from a places file, on loopback only. Start: java stubs/weather/WeatherStub.java <port> <places file>
// A places line: name,country code,temperature,humidity,pressure,weather id,description
package weather;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WeatherStub {

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("weather stand-in on http://localhost:" + server.getAddress().getPort() + "/weather");
    }

    public static HttpServer start(int port, Path placesFile) throws IOException {
        Map<String, String[]> places = new HashMap<>();
        for (String line : Files.readAllLines(placesFile, StandardCharsets.UTF_8)) {
            String[] place = line.split(",");
            if (place.length == 7) {
                places.put(place[0].trim().toLowerCase(Locale.ROOT), place);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // Every path and any appid get the same handling here, unlike OpenWeatherMap, which serves
        // current weather under /data/2.5/weather and answers 401 without a valid key.
        server.createContext("/", exchange -> {
            String city = "";
            String query = exchange.getRequestURI().getRawQuery();
            for (String parameter : query == null ? new String[0] : query.split("&")) {
                if (parameter.startsWith("q=")) {
                    city = URLDecoder.decode(parameter.substring(2), StandardCharsets.UTF_8);
                }
            }
            // A query such as "London,GB" finds nothing here, since only the whole name is
            // matched, while the real service accepts a country code after a comma.
            String[] place = places.get(city.trim().toLowerCase(Locale.ROOT));
            byte[] body = (place == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}" : json(place))
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(place == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    // The current-weather answer for a place: dt is now, sunrise and sunset today's 06:00 and 18:00.
    private static String json(String[] place) {
        LocalDate today = LocalDate.now();
        ZoneId zone = ZoneId.systemDefault();
        return String.format(Locale.ROOT, "{\"name\":\"%s\",\"sys\":{\"country\":\"%s\",\"sunrise\":%d,\"sunset\":%d},"
                        + "\"weather\":[{\"id\":%s,\"description\":\"%s\"}],"
                        + "\"main\":{\"temp\":%s,\"humidity\":%s,\"pressure\":%s},\"dt\":%d,\"cod\":200}",
                place[0].trim(), place[1].trim(), today.atTime(6, 0).atZone(zone).toEpochSecond(),
                today.atTime(18, 0).atZone(zone).toEpochSecond(), place[5].trim(), place[6].trim(),
                place[2].trim(), place[3].trim(), place[4].trim(), System.currentTimeMillis() / 1000);
    }
}
