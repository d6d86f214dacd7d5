/*
 * Answers from memory: JSON prices for the price path, files by name, 404 otherwise.
 */
package com.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Stand-in for the two servers the app talks to and that can't be had here: the price service
 * (POST .../WebServiceConv.php?method=GetConvPrices, answered with the JSON prices it is given; a
 * request that comes before the prices are given waits for them) and the audio file server
 * (/Android/AndroidIn/&lt;file&gt;, served from the folder it is given). stubs/hosts maps both host
 * names to 127.0.0.1; the server listens on port 80 there.
 *
 * Start: java -cp target/classes com.standin.StandInServer FOLDER COMPLETE_COURSE LESSON DISCOUNT
 */
public class StandInServer {
	private final HttpServer server;
	private final CountDownLatch priced = new CountDownLatch(1);
	private volatile String prices;

	public StandInServer(int port, File folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setExecutor(Executors.newCachedThreadPool(task -> {
			Thread thread = new Thread(task);
			thread.setDaemon(true);
			return thread;
		}));
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			if (path.endsWith("/WebServiceConv.php")) {
				try {
					// A price request blocks until givePrices runs, and an interrupted wait ends
					// without any answer.
					priced.await();
				} catch (InterruptedException e) {
					return;
				}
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
	}

	/** The prices that answer the price requests from now on, and those waiting for them. */
	public void givePrices(String completeCourse, String lesson, String discount) {
		prices = "{\"CompleteCourse\":\"" + completeCourse + "\",\"Lesson\":\"" + lesson
				+ "\",\"Discount\":\"" + discount + "\"}";
		priced.countDown();
	}

	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
		// An empty body is sent as length -1, meaning no response body.
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		new StandInServer(80, new File(args[0])).givePrices(args[1], args[2], args[3]);
		System.out.println("Stand-in server on 127.0.0.1:80, serving " + args[0]);
	}
}
