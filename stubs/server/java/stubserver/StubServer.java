package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in of the back end: a JDK HTTP server on 127.0.0.1 at the port of the app's server
 * address setting (string server_url, src/main/res/values/config.xml), answering from an
 * in-memory store seeded from the data files in stubs/server/data (class path folder "server/").
 * Answers are {"data": ..., "meta": {"pagination": {...}}} for lists and {"data": ...} for one
 * item or result; errors are an HTTP error status with {"message": ..., "errors": {field: [msg]}}.
 * Tests call {@link #ensureStarted()} once and {@link #reset()} in @Before; the server runs once
 * per JVM, also when Robolectric loads this class again in its sandbox (the calls go to the copy
 * of the application class loader).
 */
public class StubServer {

    /** The port of server_url in src/main/res/values/config.xml, used when that file is not found. */
    public static final int DEFAULT_PORT = 18080;

    private static HttpServer server;
    private static Store store;
    private static Rest rest;
    private static Shop shop;
    private static Flights flights;
    private static Hotel hotel;
    private static Tickets tickets;
    private static Tours tours;
    private static Services services;
    private static RedPackets redPackets;
    private static Circle circle;
    private static String baseUrl;

    /** Runs the server standalone until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server at " + ensureStarted());
        Thread.currentThread().join();
    }

    /** Starts the server once per JVM and returns its base URL, e.g. http://127.0.0.1:18080/. */
    public static synchronized String ensureStarted() {
        Class<?> home = home();
        if (home != StubServer.class) {
            return (String) call(home, "ensureStarted", null);
        }
        if (server == null) {
            int port = port();
            store = new Store();
            store.seed();
            rest = new Rest(store);
            shop = new Shop(store, rest);
            flights = new Flights(store, rest, shop);
            hotel = new Hotel(store, rest, shop);
            tickets = new Tickets(store, rest, shop);
            tours = new Tours(store, shop);
            services = new Services(store, shop);
            redPackets = new RedPackets(store, shop);
            circle = new Circle(store, rest);
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            } catch (IOException e) {
                throw new IllegalStateException("stub server: port " + port + " is taken", e);
            }
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    serve(ex);
                }
            });
            server.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable task) {
                    Thread t = new Thread(task, "stub-server");
                    t.setDaemon(true);
                    return t;
                }
            }));
            // started from a daemon thread, so that the server's dispatcher thread is a daemon too
            // and a run that is done can end
            Thread starter = new Thread(new Runnable() {
                @Override
                public void run() {
                    server.start();
                }
            });
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            baseUrl = "http://127.0.0.1:" + port + "/";
        }
        return baseUrl;
    }

    /** Reseeds the store from the data files: tests call it in @Before. */
    public static synchronized void reset() {
        Class<?> home = home();
        if (home != StubServer.class) {
            call(home, "reset", null);
            return;
        }
        ensureStarted();
        synchronized (store) {
            store.seed();
        }
    }

    /**
     * Stops the server and frees its port, for tests of the same run that listen on that port
     * themselves; a later ensureStarted starts it again. Tests call it in @AfterClass.
     */
    public static synchronized void stop() {
        Class<?> home = home();
        if (home != StubServer.class) {
            call(home, "stop", null);
            return;
        }
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The last SMS code the server sent to a phone (what the user would read on the phone). */
    public static synchronized String smsCode(String phone) {
        Class<?> home = home();
        if (home != StubServer.class) {
            return (String) call(home, "smsCode", phone);
        }
        ensureStarted();
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    private static Class<?> home() {
        try {
            return Class.forName(StubServer.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException | LinkageError e) {
            return StubServer.class;
        }
    }

    private static Object call(Class<?> home, String method, String arg) {
        try {
            if (arg == null) {
                return home.getMethod(method).invoke(null);
            }
            return home.getMethod(method, String.class).invoke(null, arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("stub server: " + method, e);
        }
    }

    /** The port of the app's server_url setting. */
    static int port() {
        File config = new File("src/main/res/values/config.xml");
        if (config.isFile()) {
            try {
                String xml = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
                Matcher m = Pattern.compile("name=\"server_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
                if (m.find()) {
                    return Integer.parseInt(m.group(1));
                }
            } catch (IOException ignored) {
                // the default below matches the setting
            }
        }
        return DEFAULT_PORT;
    }

    private static void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        try {
            Req r = new Req(ex);
            synchronized (store) {
                if (r.token != null) {
                    r.userId = store.tokens.get(r.token);
                }
                answer = flights.handle(r);
                if (answer == null) {
                    answer = hotel.handle(r);
                }
                if (answer == null) {
                    answer = tickets.handle(r);
                }
                if (answer == null) {
                    answer = tours.handle(r);
                }
                if (answer == null) {
                    answer = shop.grab.handle(r);
                }
                if (answer == null) {
                    answer = shop.handle(r);
                }
                if (answer == null) {
                    answer = services.handle(r);
                }
                if (answer == null) {
                    answer = redPackets.handle(r);
                }
                if (answer == null) {
                    answer = circle.handle(r);
                }
                if (answer == null) {
                    answer = rest.handle(r);
                }
            }
        } catch (Util.ApiError e) {
            status = e.status;
            answer = new JsonObject();
            answer.addProperty("message", e.getMessage());
            answer.addProperty("status_code", e.status);
            if (e.field != null) {
                JsonObject errors = new JsonObject();
                JsonArray messages = new JsonArray();
                messages.add(e.getMessage());
                errors.add(e.field, messages);
                answer.add("errors", errors);
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = new JsonObject();
            answer.addProperty("message", "Server Error: " + e);
            answer.addProperty("status_code", 500);
            e.printStackTrace();
        }
        if (Boolean.getBoolean("stubserver.log")) {
            System.out.println("stub server: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
