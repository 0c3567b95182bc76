/* Stand-in for the school's server, which can't be had here (see README): it answers from the small data in
 * stubs/server/school.json. Started by the tests and the README's start command, or by itself through main. */
package schoolserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolServer {
    /** The port that the app's URL strings (base_urll, inst_url, tacking_url) name. */
    public static final int PORT = 8765;
    /** Where generated invoices are written and served from. */
    public static final File ROOT = new File("target/school-server");
    /** The last credentials post, as it came. */
    public static volatile JsonObject lastCredentials;

    private static HttpServer server;
    private static JsonObject data;
    private static final Map<String, Integer> routeSteps = new HashMap<>();

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("School server stand-in on http://127.0.0.1:" + PORT + "/");
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        try (FileReader reader = new FileReader("stubs/server/school.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", SchoolServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                form.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), URLDecoder.decode(parts[1], StandardCharsets.UTF_8));
            }
        }
        JsonObject answer;
        switch (path) {
            case "/login":
                answer = login(form);
                break;
            case "/login_details":
                answer = lastCredentials = JsonParser.parseString(body).getAsJsonObject();
                break;
            case "/paid_fees":
                answer = paidFees(form.get("student_id"));
                break;
            case "/generate_invoice":
                answer = generateInvoice(form.get("payment_id"), form.get("invoice_number"), form.get("branch_id"));
                break;
            case "/current_location":
                answer = currentLocation(form.get("jid"));
                break;
            default:
                File file = new File(ROOT, path);
                send(exchange, file.isFile() ? 200 : 404, file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
                return;
        }
        byte[] json = (answer != null ? answer : refusal("Not found")).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, answer != null ? 200 : 404, json);
    }

    private static void send(HttpExchange exchange, int status, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject refusal(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject login(Map<String, String> form) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject().deepCopy();
            if (!user.get("username").getAsString().equals(form.get("username"))) {
                continue;
            }
            if (!user.remove("password").getAsString().equals(form.get("password"))) {
                break;
            }
            JsonArray branchIds = user.remove("branches").getAsJsonArray();
            if (!branchIds.contains(new Gson().toJsonTree(form.get("branch_id")))) {
                return refusal("This user does not belong to the chosen school.");
            }
            JsonArray branches = new JsonArray();
            for (JsonElement id : branchIds) {
                JsonObject branch = new JsonObject();
                branch.add("branchId", id);
                branch.add("branchName", data.getAsJsonObject("branches").get(id.getAsString()));
                branches.add(branch);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("success", true);
            answer.add("user", user);
            answer.add("branches", branches);
            return answer;
        }
        return refusal("Invalid user name or password.");
    }

    private static JsonObject paidFees(String studentId) {
        JsonArray groups = studentId == null ? null : data.getAsJsonObject("paidFees").getAsJsonArray(studentId);
        if (groups == null) {
            return refusal("No paid fees found for student " + studentId + ".");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("feeGroups", groups);
        return answer;
    }

    /** Writes the invoice of a known payment at a known school as a PDF at esh/reports/Finance/invoices/<n>.pdf. */
    private static JsonObject generateInvoice(String paymentId, String invoiceNumber, String branchId) throws IOException {
        JsonElement school = branchId == null ? null : data.getAsJsonObject("branches").get(branchId);
        if (school == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> student : data.getAsJsonObject("paidFees").entrySet()) {
            for (JsonElement group : student.getValue().getAsJsonArray()) {
                for (JsonElement element : group.getAsJsonArray()) {
                    JsonObject item = element.getAsJsonObject();
                    if (item.get("paymentId").getAsString().equals(paymentId)
                            && item.get("invoiceNumber").getAsString().equals(invoiceNumber)) {
                        File file = new File(ROOT, "esh/reports/Finance/invoices/" + invoiceNumber + ".pdf");
                        file.getParentFile().mkdirs();
                        Files.write(file.toPath(), pdf("Invoice " + invoiceNumber, school.getAsString(), "Student: " + student.getKey(),
                                "Fee: " + item.get("feeName").getAsString(),
                                "Amount: " + item.get("paidAmount").getAsString(),
                                "Paid on: " + item.get("paidDate").getAsString()));
                        JsonObject answer = new JsonObject();
                        answer.addProperty("success", true);
                        answer.addProperty("invoice", "esh/reports/Finance/invoices/" + invoiceNumber + ".pdf");
                        return answer;
                    }
                }
            }
        }
        return null;
    }

    /** The tracked bus's position: the next point of its route at each request, round and round. */
    private static synchronized JsonObject currentLocation(String jid) {
        JsonArray route = jid == null ? null : data.getAsJsonObject("routes").getAsJsonArray(jid);
        if (route == null) {
            return null;
        }
        int step = routeSteps.merge(jid, 1, Integer::sum) - 1;
        JsonArray point = route.get(step % route.size()).getAsJsonArray();
        JsonObject location = new JsonObject();
        location.add("latitude", point.get(0));
        location.add("longitude", point.get(1));
        JsonObject answer = new JsonObject();
        answer.add("location", location);
        return answer;
    }

    /** A one-page PDF with a line of text for each line given. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replaceAll("([()\\\\])", "\\\\$1")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
