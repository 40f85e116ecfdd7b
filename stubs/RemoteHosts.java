// Stand-in for the app's four remote hosts, which no machine here reaches: the schedule's
// (www.canal-noticias.example), the live stream's (live-stream.example) and the radio streams'
// (unlimited11-cl.dps.live, unlimited3-cl.dps.live). One HTTPS server on 127.0.0.1:443 answers the
// paths that the app names; stubs/hosts points the four names here.
//
// Run from the project's root, as root (port 443): java stubs/RemoteHosts.java
// When it starts it makes, under target/stand-in (nothing made is committed), a certificate for
// the four names with keytool (truststore.p12 is the app's trust store), a test-pattern video cut
// into HLS segments and a few tones with Debian's ffmpeg (installed when absent).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RemoteHosts {
    static final Path WORK = Path.of("target", "stand-in");
    static final String PASSWORD = "stand-in";
    static final String NAMES = "dns:www.canal-noticias.example,dns:live-stream.example,"
            + "dns:unlimited11-cl.dps.live,dns:unlimited3-cl.dps.live";
    static final int[] TONES = {330, 440, 550, 660};
    static final Pattern STATION = Pattern.compile("/([^/]+)/aac/icecast\\.audio");
    static final long START = System.currentTimeMillis();
    static final List<String> segments = new ArrayList<>();
    static final List<String> durations = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Files.createDirectories(WORK);
        makeCertificate();
        makeMedia();

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/assets/tv/programacion-slug.json",
                exchange -> send(exchange, "application/json", Path.of("stubs", "programacion-slug.json")));
        server.createContext("/hls-video/stream/livestream2/", RemoteHosts::live);
        server.createContext("/", RemoteHosts::radio);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Stand-in for the remote hosts on https://127.0.0.1:443; trust store "
                + WORK.resolve("truststore.p12") + " (password " + PASSWORD + ")");
    }

    static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) {
            throw new IllegalStateException("failed: " + String.join(" ", command));
        }
    }

    static void makeCertificate() throws Exception {
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        Path keystore = WORK.resolve("stand-in.p12");
        Path certificate = WORK.resolve("stand-in.crt");
        Path truststore = WORK.resolve("truststore.p12");
        for (Path made : List.of(keystore, certificate, truststore)) {
            Files.deleteIfExists(made);
        }
        run(keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "30", "-dname", "CN=stand-in", "-ext", "SAN=" + NAMES,
                "-keystore", keystore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "stand-in", "-keystore", keystore.toString(),
                "-storepass", PASSWORD, "-file", certificate.toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "stand-in", "-file", certificate.toString(),
                "-keystore", truststore.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
    }

    static SSLContext sslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(WORK.resolve("stand-in.p12").toFile())) {
            keys.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(keys, PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(factory.getKeyManagers(), null, null);
        return context;
    }

    static void makeMedia() throws Exception {
        if (new ProcessBuilder("sh", "-c", "command -v ffmpeg").start().waitFor() != 0) {
            run("sh", "-c", "apt-get update && apt-get install -y ffmpeg");
        }
        run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i", "testsrc2=size=640x360:rate=25",
                "-f", "lavfi", "-i", "sine=frequency=1000:sample_rate=44100", "-t", "24",
                "-c:v", "libx264", "-preset", "ultrafast", "-g", "50", "-sc_threshold", "0",
                "-c:a", "aac", "-f", "hls", "-hls_time", "2", "-hls_list_size", "0",
                "-hls_segment_filename", WORK.resolve("live%02d.ts").toString(),
                WORK.resolve("live.m3u8").toString());
        List<String> lines = Files.readAllLines(WORK.resolve("live.m3u8"));
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).startsWith("#EXTINF:")) {
                durations.add(lines.get(i));
                segments.add(lines.get(i + 1));
            }
        }
        for (int tone : TONES) {
            run("ffmpeg", "-loglevel", "error", "-y", "-f", "lavfi", "-i",
                    "sine=frequency=" + tone + ":sample_rate=44100", "-t", "10", "-c:a", "aac",
                    "-b:a", "64k", "-f", "adts", WORK.resolve("tone" + tone + ".aac").toString());
        }
    }

    static void send(HttpExchange exchange, String type, Path file) throws IOException {
        byte[] body = Files.readAllBytes(file);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * A live playlist that loops the segments: four of them, sliding on with the clock, with a
     * discontinuity where the loop starts again.
     */
    static void live(HttpExchange exchange) throws IOException {
        String name = Path.of(exchange.getRequestURI().getPath()).getFileName().toString();
        if (!name.equals("chunks.m3u8")) {
            Path segment = WORK.resolve(name);
            if (segments.contains(name)) {
                send(exchange, "video/mp2t", segment);
            } else {
                notFound(exchange);
            }
            return;
        }
        int count = segments.size();
        long first = (System.currentTimeMillis() - START) / 2000;
        StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n")
                .append("#EXT-X-MEDIA-SEQUENCE:").append(first).append('\n')
                .append("#EXT-X-DISCONTINUITY-SEQUENCE:").append(first / count).append('\n');
        // The playlist always lists four segments of one short clip and loops back to the clip's
        // start, marked by a discontinuity, whereas a real live stream keeps adding new footage.
        for (long index = first; index < first + 4; index++) {
            if (index % count == 0 && index != first) {
                playlist.append("#EXT-X-DISCONTINUITY\n");
            }
            int segment = (int) (index % count);
            playlist.append(durations.get(segment)).append('\n').append(segments.get(segment)).append('\n');
        }
        byte[] body = playlist.toString().getBytes();
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.apple.mpegurl");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** An endless AAC stream, as Icecast gives: a tone picked by the station's name, looped. */
    static void radio(HttpExchange exchange) throws IOException {
        Matcher station = STATION.matcher(exchange.getRequestURI().getPath());
        if (!station.matches()) {
            notFound(exchange);
            return;
        }
        // Each station gets one of four fixed tones by the hash of the name in its path, so
        // different stations can share a tone; a real station's stream carries its broadcast.
        int tone = TONES[Math.floorMod(station.group(1).hashCode(), TONES.length)];
        byte[] audio = Files.readAllBytes(WORK.resolve("tone" + tone + ".aac"));
        exchange.getResponseHeaders().set("Content-Type", "audio/aac");
        exchange.sendResponseHeaders(200, 0);
        try (OutputStream out = exchange.getResponseBody()) {
            while (true) {
                out.write(audio);
                out.flush();
                // Ten seconds of audio a loop: keep a loop ahead of the listener.
                Thread.sleep(9000);
            }
        } catch (IOException | InterruptedException e) {
            // The listener left.
        }
    }

    static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
        exchange.close();
    }
}
