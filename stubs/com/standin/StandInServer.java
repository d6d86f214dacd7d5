package com.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for the two servers the app talks to and that can't be had here: the price service
 * (POST .../WebServiceConv.php?method=GetConvPrices, answered with the JSON prices it is given)
 * and the audio file server (/Android/AndroidIn/&lt;file&gt;, served from the folder it is given).
 * stubs/hosts maps both host names to 127.0.0.1; the server listens on port 80 there.
 *
 * Start: java -cp target/classes com.standin.StandInServer FOLDER COMPLETE_COURSE LESSON DISCOUNT
 */
public class StandInServer {

	public static HttpServer start(int port, File folder, String completeCourse, String lesson,
			String discount) throws IOException {
		String prices = "{\"CompleteCourse\":\"" + completeCourse + "\",\"Lesson\":\"" + lesson
				+ "\",\"Discount\":\"" + discount + "\"}";
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("/WebServiceConv.php")) {
				answer(exchange, 200, prices.getBytes(StandardCharsets.UTF_8));
				return;
			}
			File file = new File(folder, path.substring(path.lastIndexOf('/') + 1));
			if (path.startsWith("/Android/AndroidIn/") && file.isFile()) {
				answer(exchange, 200, Files.readAllBytes(file.toPath()));
			} else {
				answer(exchange, 404, new byte[0]);
			}
		});
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(80, new File(args[0]), args[1], args[2], args[3]);
		System.out.println("Stand-in server on 127.0.0.1:80, serving " + args[0]);
	}
}
