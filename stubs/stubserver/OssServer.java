// Stand-in for the Aliyun OSS cloud storage service (an outside service): a small OSS-compatible
// HTTP server on 127.0.0.1 that keeps each bucket's objects as files in a local folder. It answers
// what the OSS SDK sends with an IP endpoint (path style, /<bucket>/<key>): list objects, put
// object, multipart upload (initiate, upload part, list parts, complete, abort), head / get object
// (with Range and with the query of a signed URL, whose Expires it checks) and delete object.
// Signatures are not checked. Started by the tests and the start command; the app finds it through
// the system property "netdisk.oss.endpoint".
package stubserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Each accepted connection goes to a daemon pool thread, and serve reads one request from it into
 * an Exchange. handle routes that request by method, bucket and key, and the answer is written
 * before the socket closes. Each bucket's objects are files under root/<bucket>/<key>. A multipart
 * upload is a folder under root/.uploads, holding its key and one file per part number; on
 * completion the parts are joined in order into the object and the folder is deleted. Uploaded
 * bodies are first written to a temporary file that is then moved onto the target. An ETag is the
 * MD5 of the file, computed again on each request.
 */
public final class OssServer {
    public static final String PROPERTY = "netdisk.oss.endpoint";
    private static final String UPLOADS = ".uploads";

    private final ServerSocket socket;
    private final ExecutorService workers;
    private final File root;

    private OssServer(ServerSocket socket, ExecutorService workers, File root) {
        this.socket = socket;
        this.workers = workers;
        this.root = root;
    }

    /** Starts on the given port (0 picks a free one), keeping objects under root, and points the app's setting at it. */
    public static OssServer start(int port, File root) throws IOException {
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        ExecutorService workers = Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "oss-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        OssServer oss = new OssServer(socket, workers, root);
        workers.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    workers.execute(() -> oss.serve(client));
                } catch (IOException e) {
                    // closed by stop()
                }
            }
        });
        System.setProperty(PROPERTY, "http://127.0.0.1:" + socket.getLocalPort());
        return oss;
    }

    public int port() {
        return socket.getLocalPort();
    }

    public File root() {
        return root;
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        workers.shutdownNow();
    }

    /** One request per connection: the answer says Connection: close. */
    private void serve(Socket client) {
        try (Socket connection = client) {
            Exchange exchange = Exchange.read(connection);
            if (exchange == null) return;
            try {
                handle(exchange);
            } catch (Exception e) {
                if (!exchange.sent) error(exchange, 500, "InternalError", String.valueOf(e));
            }
            exchange.finish();
        } catch (IOException ignored) {
        }
    }

    private void handle(Exchange exchange) throws Exception {
        String method = exchange.method;
        String path = exchange.uri.getPath();
        Map<String, String> query = query(exchange.uri.getRawQuery());
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        int slash = trimmed.indexOf('/');
        String bucket = slash < 0 ? trimmed : trimmed.substring(0, slash);
        String key = slash < 0 ? "" : trimmed.substring(slash + 1);
        if (bucket.isEmpty() || bucket.startsWith(".") || key.contains("..")) {
            error(exchange, 400, "InvalidArgument", "bad path " + path);
            return;
        }
        // A bucket is only a folder here, so there is no NoSuchBucket answer as OSS gives. A
        // bucket that does not exist lists as empty, and the first PUT into it creates it.
        File bucketDir = new File(root, bucket);
        if (key.isEmpty()) {
            if ("GET".equals(method)) {
                listObjects(exchange, bucket, bucketDir, query);
            } else {
                error(exchange, 405, "MethodNotAllowed", method + " on a bucket");
            }
            return;
        }
        File object = new File(bucketDir, key);
        String uploadId = query.get("uploadId");
        switch (method) {
            case "PUT":
                if (uploadId != null) {
                    File upload = uploadDir(uploadId);
                    if (!upload.isDirectory()) {
                        error(exchange, 404, "NoSuchUpload", uploadId);
                        return;
                    }
                    File part = new File(upload, query.get("partNumber"));
                    receive(exchange, part);
                    exchange.header("ETag", etag(part));
                } else {
                    receive(exchange, object);
                    exchange.header("ETag", etag(object));
                }
                send(exchange, 200, null, null);
                break;
            case "POST":
                if (query.containsKey("uploads")) {
                    String id = UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
                    Files.createDirectories(uploadDir(id).toPath());
                    Files.write(new File(uploadDir(id), "key").toPath(), (bucket + "/" + key).getBytes(StandardCharsets.UTF_8));
                    send(exchange, 200, "application/xml", "<InitiateMultipartUploadResult><Bucket>" + xml(bucket) + "</Bucket><Key>"
                            + xml(key) + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
                } else if (uploadId != null) {
                    complete(exchange, bucket, key, object, uploadId);
                } else {
                    error(exchange, 405, "MethodNotAllowed", "POST without uploads or uploadId");
                }
                break;
            case "DELETE":
                if (uploadId != null) {
                    // Aborting an upload that does not exist still answers 204 here, where OSS
                    // answers NoSuchUpload.
                    deleteTree(uploadDir(uploadId));
                } else {
                    Files.deleteIfExists(object.toPath());
                }
                send(exchange, 204, null, null);
                break;
            case "HEAD":
                if (!object.isFile()) {
                    send(exchange, 404, null, null);
                    return;
                }
                metadataHeaders(exchange, object);
                exchange.header("Content-Length", String.valueOf(object.length()));
                exchange.send(200, null);
                break;
            case "GET":
                if (uploadId != null) {
                    listParts(exchange, bucket, key, uploadId);
                } else if (query.containsKey("Expires") && Long.parseLong(query.get("Expires")) * 1000 < System.currentTimeMillis()) {
                    error(exchange, 403, "AccessDenied", "Request has expired.");
                } else if (!object.isFile()) {
                    error(exchange, 404, "NoSuchKey", "The specified key does not exist.");
                } else {
                    getObject(exchange, object);
                }
                break;
            default:
                error(exchange, 405, "MethodNotAllowed", method);
        }
    }

    private void listObjects(Exchange exchange, String bucket, File bucketDir, Map<String, String> query) throws IOException {
        String prefix = query.getOrDefault("prefix", "");
        String marker = query.getOrDefault("marker", "");
        // max-keys has no upper bound here, where OSS caps it at 1000. A delimiter in the query is
        // ignored, so keys are never grouped into CommonPrefixes as OSS does.
        int maxKeys = Integer.parseInt(query.getOrDefault("max-keys", "100"));
        List<String> keys = new ArrayList<>();
        if (bucketDir.isDirectory()) {
            try (Stream<java.nio.file.Path> files = Files.walk(bucketDir.toPath())) {
                keys = files.filter(Files::isRegularFile)
                        .map(p -> bucketDir.toPath().relativize(p).toString().replace(File.separatorChar, '/'))
                        .filter(k -> k.startsWith(prefix) && k.compareTo(marker) > 0)
                        .sorted()
                        .collect(Collectors.toList());
            }
        }
        boolean truncated = keys.size() > maxKeys;
        if (truncated) keys = keys.subList(0, maxKeys);
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListBucketResult><Name>")
                .append(xml(bucket)).append("</Name><Prefix>").append(xml(prefix)).append("</Prefix><Marker>")
                .append(xml(marker)).append("</Marker><MaxKeys>").append(maxKeys).append("</MaxKeys><Delimiter></Delimiter><IsTruncated>")
                .append(truncated).append("</IsTruncated>");
        if (truncated) body.append("<NextMarker>").append(xml(keys.get(keys.size() - 1))).append("</NextMarker>");
        for (String k : keys) {
            File file = new File(bucketDir, k);
            body.append("<Contents><Key>").append(xml(k)).append("</Key><LastModified>").append(iso(file.lastModified()))
                    .append("</LastModified><ETag>").append(xml(etag(file))).append("</ETag><Type>Normal</Type><Size>")
                    .append(file.length()).append("</Size><StorageClass>Standard</StorageClass><Owner><ID>local</ID><DisplayName>local</DisplayName></Owner></Contents>");
        }
        body.append("</ListBucketResult>");
        send(exchange, 200, "application/xml", body.toString());
    }

    private void listParts(Exchange exchange, String bucket, String key, String uploadId) throws IOException {
        File upload = uploadDir(uploadId);
        if (!upload.isDirectory()) {
            error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.");
            return;
        }
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ListPartsResult><Bucket>").append(xml(bucket))
                .append("</Bucket><Key>").append(xml(key)).append("</Key><UploadId>").append(uploadId)
                .append("</UploadId><PartNumberMarker>0</PartNumberMarker><MaxParts>1000</MaxParts><IsTruncated>false</IsTruncated>");
        // Every part is returned in one page with IsTruncated false. max-parts and
        // part-number-marker in the query are ignored, where OSS pages the list.
        for (File part : parts(upload)) {
            body.append("<Part><PartNumber>").append(part.getName()).append("</PartNumber><LastModified>").append(iso(part.lastModified()))
                    .append("</LastModified><ETag>").append(xml(etag(part))).append("</ETag><Size>").append(part.length()).append("</Size></Part>");
        }
        body.append("</ListPartsResult>");
        send(exchange, 200, "application/xml", body.toString());
    }

    private void complete(Exchange exchange, String bucket, String key, File object, String uploadId) throws Exception {
        File upload = uploadDir(uploadId);
        if (!upload.isDirectory()) {
            error(exchange, 404, "NoSuchUpload", "The specified upload does not exist.");
            return;
        }
        String request = new String(exchange.body, StandardCharsets.UTF_8);
        List<File> parts = new ArrayList<>();
        // Only the part numbers are read from the request. The ETags it lists are never compared
        // with the stored parts, where OSS rejects a mismatch with InvalidPart.
        Matcher matcher = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(request);
        while (matcher.find()) parts.add(new File(upload, matcher.group(1)));
        if (parts.isEmpty()) parts = parts(upload);
        File temp = new File(upload, "object");
        try (OutputStream out = Files.newOutputStream(temp.toPath())) {
            for (File part : parts) {
                if (!part.isFile()) {
                    error(exchange, 400, "InvalidPart", "missing part " + part.getName());
                    return;
                }
                Files.copy(part.toPath(), out);
            }
        }
        Files.createDirectories(object.getParentFile().toPath());
        Files.move(temp.toPath(), object.toPath(), StandardCopyOption.REPLACE_EXISTING);
        deleteTree(upload);
        // The ETag sent back is the MD5 of the whole joined file. For an object made by multipart
        // upload, OSS gives an ETag that is not the MD5 of its content.
        send(exchange, 200, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><CompleteMultipartUploadResult><Location>http://127.0.0.1:"
                + port() + "/" + xml(bucket) + "/" + xml(key) + "</Location><Bucket>" + xml(bucket) + "</Bucket><Key>" + xml(key)
                + "</Key><ETag>" + xml(etag(object)) + "</ETag></CompleteMultipartUploadResult>");
    }

    private void getObject(Exchange exchange, File object) throws IOException {
        long length = object.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.requestHeaders.get("Range");
        Matcher matcher = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (matcher != null && matcher.matches() && length > 0) {
            if (!matcher.group(1).isEmpty()) {
                start = Long.parseLong(matcher.group(1));
                if (!matcher.group(2).isEmpty()) end = Math.min(Long.parseLong(matcher.group(2)), length - 1);
            } else if (!matcher.group(2).isEmpty()) {
                start = Math.max(0, length - Long.parseLong(matcher.group(2)));
            }
            if (start <= end) {
                status = 206;
                exchange.header("Content-Range", "bytes " + start + "-" + end + "/" + length);
            } else {
                start = 0;
                end = length - 1;
            }
        }
        metadataHeaders(exchange, object);
        long count = Math.max(0, end - start + 1);
        exchange.header("Content-Length", String.valueOf(count));
        OutputStream out = exchange.send(status, null);
        if (count == 0) return;
        try (RandomAccessFile in = new RandomAccessFile(object, "r")) {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = count;
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) break;
                out.write(buffer, 0, read);
                left -= read;
            }
        }
    }

    private void metadataHeaders(Exchange exchange, File object) throws IOException {
        // Headers sent with the upload, such as Content-Type or x-oss-meta-*, are not stored. The
        // type is guessed from the key's name instead, where OSS returns what was uploaded.
        String type = URLConnection.guessContentTypeFromName(object.getName());
        exchange.header("Content-Type", type != null ? type : "application/octet-stream");
        exchange.header("ETag", etag(object));
        exchange.header("Last-Modified", rfc1123(object.lastModified()));
        exchange.header("Accept-Ranges", "bytes");
        exchange.header("x-oss-object-type", "Normal");
    }

    private File uploadDir(String uploadId) {
        return new File(new File(root, UPLOADS), uploadId.replaceAll("[^A-Za-z0-9]", ""));
    }

    private static List<File> parts(File upload) {
        File[] files = upload.listFiles((dir, name) -> name.matches("\\d+"));
        List<File> parts = new ArrayList<>();
        if (files != null) for (File file : files) parts.add(file);
        parts.sort((a, b) -> Integer.compare(Integer.parseInt(a.getName()), Integer.parseInt(b.getName())));
        return parts;
    }

    private static void receive(Exchange exchange, File target) throws IOException {
        Files.createDirectories(target.getParentFile().toPath());
        File temp = new File(target.getParentFile(), "." + target.getName() + ".part");
        Files.write(temp.toPath(), exchange.body);
        Files.move(temp.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private void error(Exchange exchange, int status, String code, String message) throws IOException {
        send(exchange, status, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>" + code + "</Code><Message>"
                + xml(message) + "</Message><RequestId>" + requestId() + "</RequestId><HostId>127.0.0.1</HostId></Error>");
    }

    private static void send(Exchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
        if (contentType != null) exchange.header("Content-Type", contentType);
        exchange.header("Content-Length", String.valueOf(bytes.length));
        exchange.send(status, bytes);
    }

    private static String etag(File file) throws IOException {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            try (InputStream in = Files.newInputStream(file.toPath())) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) md5.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder("\"");
            for (byte b : md5.digest()) hex.append(String.format("%02X", b));
            return hex.append('"').toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    private static String requestId() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT);
    }

    private static String iso(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private static String rfc1123(long time) {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date(time));
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void deleteTree(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File file : files) deleteTree(file);
        dir.delete();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(name, value);
        }
        return map;
    }

    /** One HTTP/1.1 request read from a connection, and its answer (header names kept as written). */
    private static final class Exchange {
        final String method;
        final URI uri;
        final Map<String, String> requestHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];
        final Map<String, String> responseHeaders = new LinkedHashMap<>();
        final OutputStream out;
        boolean sent;

        private Exchange(String method, URI uri, OutputStream out) {
            this.method = method;
            this.uri = uri;
            this.out = out;
        }

        static Exchange read(Socket connection) throws IOException {
            InputStream in = new BufferedInputStream(connection.getInputStream());
            String requestLine = line(in);
            if (requestLine == null || requestLine.isEmpty()) return null;
            String[] parts = requestLine.split(" ");
            Exchange exchange = new Exchange(parts[0], URI.create(parts[1]), connection.getOutputStream());
            String header;
            while ((header = line(in)) != null && !header.isEmpty()) {
                int colon = header.indexOf(':');
                if (colon > 0) exchange.requestHeaders.put(header.substring(0, colon).trim(), header.substring(colon + 1).trim());
            }
            if ("chunked".equalsIgnoreCase(exchange.requestHeaders.get("Transfer-Encoding"))) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                int size;
                while ((size = Integer.parseInt(line(in).split(";")[0].trim(), 16)) > 0) {
                    body.write(in.readNBytes(size));
                    line(in);
                }
                while ((header = line(in)) != null && !header.isEmpty()) { }
                exchange.body = body.toByteArray();
            } else if (exchange.requestHeaders.containsKey("Content-Length")) {
                exchange.body = in.readNBytes(Integer.parseInt(exchange.requestHeaders.get("Content-Length")));
            }
            return exchange;
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            int c;
            while ((c = in.read()) >= 0 && c != '\n') if (c != '\r') line.write(c);
            return c < 0 && line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
        }

        void header(String name, String value) {
            responseHeaders.put(name, value);
        }

        /** Writes the status and headers, then the body if given; returns the stream for more of it. */
        OutputStream send(int status, byte[] body) throws IOException {
            sent = true;
            StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
            header("x-oss-request-id", requestId());
            header("Date", rfc1123(System.currentTimeMillis()));
            header("Connection", "close");
            for (Map.Entry<String, String> entry : responseHeaders.entrySet()) {
                head.append(entry.getKey()).append(": ").append(entry.getValue()).append("\r\n");
            }
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            if (body != null && !"HEAD".equals(method)) out.write(body);
            return out;
        }

        void finish() throws IOException {
            out.flush();
        }

        private static String reason(int status) {
            switch (status) {
                case 200: return "OK";
                case 204: return "No Content";
                case 206: return "Partial Content";
                case 400: return "Bad Request";
                case 403: return "Forbidden";
                case 404: return "Not Found";
                case 405: return "Method Not Allowed";
                default: return "Error";
            }
        }
    }

    public static void main(String[] args) throws IOException {
        File root = new File(args.length > 1 ? args[1] : "oss-data");
        OssServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0, root);
        System.out.println("OSS stand-in on http://127.0.0.1:" + server.port() + "/ keeping objects in " + root.getAbsolutePath());
        try {
            new java.util.concurrent.CountDownLatch(1).await();
        } catch (InterruptedException e) {
            server.stop();
        }
    }
}
