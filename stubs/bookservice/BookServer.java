/*
 * Stand-in for the app's book service, which can't be had here: a small HTTP server on this
 * machine that answers the app's requests with JSON that it computes from catalogue.json beside
 * it, and serves cover.png as every cover. The start command and the mall tests start it.
 */
package bookservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BookServer implements HttpHandler {

	private static final Path DIR = Paths.get("stubs", "bookservice");

	private final JsonObject catalogue;
	private final HttpServer server;

	/**
	 * Serves on this machine's loopback address; port 0 takes a free port.
	 */
	public BookServer(int port) throws IOException {
		catalogue = JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("catalogue.json")), StandardCharsets.UTF_8)).getAsJsonObject();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this);
		server.start();
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> query = new HashMap<>();
		String rawQuery = exchange.getRequestURI().getQuery();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) {
				String[] parts = pair.split("=", 2);
				query.put(parts[0], parts.length > 1 ? parts[1] : "");
			}
		}
		String cover = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/cover.png";
		String path = exchange.getRequestURI().getPath();
		byte[] body = null;
		String type = "application/json; charset=utf-8";
		int status = 200;
		if ("/cover.png".equals(path)) {
			body = Files.readAllBytes(DIR.resolve("cover.png"));
			type = "image/png";
		} else {
			try {
				JsonElement answer = answer(path, query, cover);
				if (answer != null) {
					body = answer.toString().getBytes(StandardCharsets.UTF_8);
				}
			} catch (RuntimeException e) {
				// a missing or malformed parameter: not found
			}
		}
		if (body == null) {
			body = "not found".getBytes(StandardCharsets.UTF_8);
			type = "text/plain";
			status = 404;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JsonElement answer(String path, Map<String, String> query, String cover) {
		JsonArray result = new JsonArray();
		switch (path) {
			case "/recommend":
				for (JsonElement section : catalogue.getAsJsonObject("channels").getAsJsonArray(query.get("channel"))) {
					result.add(section(section.getAsJsonObject(), cover));
				}
				return result;
			case "/section/books":
				if (!"1".equals(query.get("type"))) {
					return null;
				}
				for (Map.Entry<String, JsonElement> channel : catalogue.getAsJsonObject("channels").entrySet()) {
					for (JsonElement section : channel.getValue().getAsJsonArray()) {
						if (section.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
							return books(section.getAsJsonObject().getAsJsonArray("books"), Integer.MAX_VALUE, cover);
						}
					}
				}
				return null;
			case "/ranks":
				for (JsonElement rank : catalogue.getAsJsonArray("ranks")) {
					JsonObject info = new JsonObject();
					info.add("rankName", rank.getAsJsonObject().get("rankName"));
					info.add("bookList", books(rank.getAsJsonObject().getAsJsonArray("tabs").get(0).getAsJsonArray(), 5, cover));
					result.add(info);
				}
				return result;
			case "/rank/books":
				for (JsonElement rank : catalogue.getAsJsonArray("ranks")) {
					if (rank.getAsJsonObject().get("id").getAsString().equals(query.get("rank"))) {
						JsonArray tabs = rank.getAsJsonObject().getAsJsonArray("tabs");
						return books(tabs.get(Integer.parseInt(query.get("tab"))).getAsJsonArray(), Integer.MAX_VALUE, cover);
					}
				}
				return null;
			case "/sorts":
				for (JsonElement group : catalogue.getAsJsonArray("sorts")) {
					JsonObject head = new JsonObject();
					head.addProperty("isHeader", true);
					head.add("header", group.getAsJsonObject().get("header"));
					result.add(head);
					for (JsonElement name : group.getAsJsonObject().getAsJsonArray("names")) {
						JsonObject sort = new JsonObject();
						sort.add("name", name);
						sort.addProperty("isempty", name.getAsString().isEmpty());
						JsonObject item = new JsonObject();
						item.add("t", sort);
						result.add(item);
					}
				}
				return result;
			case "/book":
				return book(Integer.parseInt(query.get("id")), cover);
			default:
				return null;
		}
	}

	private JsonObject section(JsonObject section, String cover) {
		JsonObject info = new JsonObject();
		info.add("id", section.get("id"));
		info.add("name", section.get("name"));
		info.add("type", section.get("type"));
		info.add("bookList", books(section.getAsJsonArray("books"), Integer.MAX_VALUE, cover));
		return info;
	}

	private JsonArray books(JsonArray ids, int limit, String cover) {
		JsonArray books = new JsonArray();
		for (int i = 0; i < ids.size() && i < limit; i++) {
			books.add(book(ids.get(i).getAsInt(), cover));
		}
		return books;
	}

	private JsonObject book(int id, String cover) {
		for (JsonElement book : catalogue.getAsJsonArray("books")) {
			if (book.getAsJsonObject().get("bookId").getAsInt() == id) {
				JsonObject copy = book.getAsJsonObject().deepCopy();
				copy.addProperty("coverPath", cover + "?id=" + id);
				return copy;
			}
		}
		return null;
	}
}
