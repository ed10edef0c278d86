/*
 * Stand-in for the CE portal's REST API, which can't be had here: a small HTTP server on this
 * machine (127.0.0.1) doing the portal's work on the data file beside it, portal.json, with the
 * documents and images of the folders beside it. Every call checks the app's api-key; the calls of
 * a member check that the jeton is one this server issued at sign-in. What members change
 * (profile, photo, contact messages) is kept for as long as the server runs.
 *
 * Run alone: java -cp <class path> portal.PortalServer [port]
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Requests go through handle: paths under documents/ and images/ are files from the data file's
 * folder, photos/ are uploads kept in memory, and other paths have their query and body fields
 * read by readParams, must carry portal.json's api_key, and get answer's JSON, with status 401
 * when it gives null and 500 on a runtime exception. identification must come first: it maps a new
 * UUID jeton to the member's object in data, and accepts each appareil[taken_one] once only.
 * profil and photo write into that shared object, so later sign-ins see a new url-photo.
 */
public final class PortalServer {

    private final File dir;
    private final HttpServer server;
    private final String url;
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Set<String> takenOnes = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();
    private final List<JsonObject> messages = new CopyOnWriteArrayList<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    private PortalServer(File dataFile, int port) throws IOException {
        dir = dataFile.getAbsoluteFile().getParentFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", url)).getAsJsonObject();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port of 127.0.0.1 (0: a free one), on stubs/portal/portal.json. */
    public static PortalServer start(int port) throws IOException {
        return new PortalServer(new File(System.getProperty("portal.data", "stubs/portal/portal.json")), port);
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("portal stand-in on " + portal.url());
    }

    /** Its address, to give the app as the portal's. */
    public String url() {
        return url;
    }

    /** The data it serves: its administrator (a test) may change it while it runs. */
    public JsonObject data() {
        return data;
    }

    /** The paths asked for, oldest first. */
    public List<String> requests() {
        return requests;
    }

    /** The contact messages members sent, oldest first. */
    public List<JsonObject> messages() {
        return messages;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            requests.add(path);
            if (path.startsWith("documents/") || path.startsWith("images/")) {
                File file = new File(dir, path);
                if (file.isFile() && file.getCanonicalPath().startsWith(dir.getCanonicalPath())) {
                    send(exchange, 200, path.endsWith(".pdf") ? "application/pdf" : "image/png", Files.readAllBytes(file.toPath()));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
                return;
            }
            if (path.startsWith("photos/")) {
                byte[] photo = photos.get(path);
                send(exchange, photo == null ? 404 : 200, "image/jpeg", photo == null ? new byte[0] : photo);
                return;
            }
            Map<String, String> params = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            readParams(exchange, params, files);
            if (!data.get("api_key").getAsString().equals(params.get("api-key"))) {
                sendJson(exchange, 403, error(1, "Clé d'API invalide"));
                return;
            }
            JsonElement answer = answer(path, params, files);
            if (answer == null) {
                sendJson(exchange, 401, error(2, "Session expirée, veuillez vous reconnecter"));
            } else {
                sendJson(exchange, 200, answer);
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(9, "Erreur du portail : " + e));
        }
    }

    /** The answer to one call; null when it needs a member and the jeton is none of ours. */
    private JsonElement answer(String path, Map<String, String> params, Map<String, byte[]> files) {
        switch (path) {
            case "design":
                return data.get("design");
            case "urls-redirection": {
                JsonObject answer = result(1);
                answer.add("liste_notifications", data.get("urls_redirection"));
                return answer;
            }
            case "parametres-connexion":
                return data.get("parametres_connexion");
            case "derniere-version": {
                JsonObject answer = new JsonObject();
                answer.add("numero", data.get("derniere_version"));
                return answer;
            }
            case "identification":
                return identification(params);
            case "mot-de-passe-oublie":
                return passwordForget(params.get("email"));
            default:
                break;
        }
        JsonObject member = params.get("jeton") == null ? null : sessions.get(params.get("jeton"));
        if (member == null) {
            // the calls that answer with a result say so; the others are refused
            boolean enveloped = Arrays.asList("actualites", "notifications", "contact", "profil", "photo-profil").contains(path);
            JsonObject refusal = error(2, "Session expirée, veuillez vous reconnecter");
            if (path.equals("actualites")) {
                refusal.add("actualite", new JsonArray());
            }
            return enveloped ? refusal : null;
        }
        switch (path) {
            case "actualites": {
                JsonObject answer = result(1);
                answer.addProperty("id_erreur", 0);
                answer.add("actualite", data.get("actualites"));
                answer.add("pictos", data.get("pictos"));
                answer.addProperty("name", "Actualités");
                answer.addProperty("webview", 0);
                return answer;
            }
            case "notifications": {
                JsonObject answer = result(1);
                answer.add("liste_notifications", data.get("notifications"));
                return answer;
            }
            case "contact":
                return contact(member, params);
            case "profil":
                return profil(member, params);
            case "photo-profil":
                return photo(member, files.get("photo"), params.get("photo"));
            case "navigation":
                return data.get("navigation");
            case "subvention":
                return member.get("subvention");
            default:
                throw new IllegalArgumentException("no call " + path);
        }
    }

    /** Sign-in by identifiant and password, or again by a jeton already issued. */
    private JsonObject identification(Map<String, String> params) {
        String takenOne = params.get("appareil[taken_one]");
        if (takenOne == null || takenOne.isEmpty() || !takenOnes.add(takenOne)) {
            return error(3, "Demande de connexion refusée");
        }
        JsonObject member = null;
        String jeton = params.get("jeton");
        if (jeton != null) {
            member = sessions.get(jeton);
            if (member == null) {
                return error(2, "Session expirée, veuillez vous reconnecter");
            }
        } else {
            for (JsonElement element : data.getAsJsonArray("utilisateurs")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("identifiant").getAsString().equalsIgnoreCase(String.valueOf(params.get("nom")))
                        && candidate.get("mdp").getAsString().equals(params.get("mdp"))) {
                    member = candidate;
                }
            }
            if (member == null) {
                return error(4, "Identifiant ou mot de passe incorrect");
            }
            jeton = UUID.randomUUID().toString();
            sessions.put(jeton, member);
        }
        JsonObject utilisateur = new JsonObject();
        for (String key : new String[]{"id", "nom", "prenom", "url-photo"}) {
            utilisateur.add(key, member.get(key));
        }
        JsonObject answer = result(1);
        answer.addProperty("jeton", jeton);
        answer.add("utilisateur", utilisateur);
        JsonObject ce = data.getAsJsonObject("ce");
        for (String key : new String[]{"name", "couleur", "logo"}) {
            answer.add(key, ce.get(key));
        }
        return answer;
    }

    private JsonObject passwordForget(String email) {
        for (JsonElement element : data.getAsJsonArray("utilisateurs")) {
            if (element.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(String.valueOf(email))) {
                JsonObject answer = result(1);
                answer.addProperty("msg_succes", "Un e-mail vous a été envoyé pour choisir un nouveau mot de passe");
                return answer;
            }
        }
        return error(5, "Aucun compte n'a cette adresse e-mail");
    }

    /** Keeps a message that has a subject and a text; always gives the CE's contact details. */
    private JsonObject contact(JsonObject member, Map<String, String> params) {
        String objet = params.getOrDefault("objet", "");
        String message = params.getOrDefault("message", "");
        JsonObject answer = result(1);
        answer.addProperty("msg_succes", "");
        if ("1".equals(params.get("valid_email")) && !objet.isEmpty() && !message.isEmpty()) {
            JsonObject sent = new JsonObject();
            sent.add("id", member.get("id"));
            sent.addProperty("objet", objet);
            sent.addProperty("message", message);
            messages.add(sent);
            answer.addProperty("msg_succes", "Votre message a bien été envoyé");
        }
        answer.add("contact", data.get("contact"));
        return answer;
    }

    /** Reads the profile; with valid_modification=1 first saves the fields and children sent. */
    private JsonObject profil(JsonObject member, Map<String, String> params) {
        JsonObject answer = result(1);
        synchronized (member) {
            if ("1".equals(params.get("valid_modification"))) {
                for (JsonElement champ : member.getAsJsonArray("champs")) {
                    JsonObject field = champ.getAsJsonObject();
                    String value = params.get(field.get("name").getAsString());
                    if (value != null && field.get("editable").getAsBoolean()) {
                        field.addProperty("valeur", value);
                    }
                }
                // The children sent replace the stored ones, in order; a child sent without an
                // idEnfant gets a new one.
                JsonArray children = new JsonArray();
                Set<String> ids = new HashSet<>();
                for (int i = 1; params.containsKey("enfant[" + i + "][nom]"); i++) {
                    JsonObject child = new JsonObject();
                    child.addProperty("idEnfant", params.getOrDefault("enfant[" + i + "][idEnfant]", ""));
                    ids.add(child.get("idEnfant").getAsString());
                    for (String key : new String[]{"genre", "nom", "prenom", "date_naissance"}) {
                        child.addProperty(key, params.getOrDefault("enfant[" + i + "][" + key + "]", ""));
                    }
                    children.add(child);
                }
                int next = 0;
                for (JsonElement element : children) {
                    JsonObject child = element.getAsJsonObject();
                    if (child.get("idEnfant").getAsString().isEmpty()) {
                        String id;
                        do {
                            id = member.get("id").getAsString() + "-" + (++next);
                        } while (!ids.add(id));
                        child.addProperty("idEnfant", id);
                    }
                }
                member.getAsJsonObject("liste_enfants").add("liste", children);
                answer.addProperty("msg_succes", "Vos informations ont bien été enregistrées");
            }
            answer.add("champs", member.get("champs").deepCopy());
            answer.add("liste_enfants", member.get("liste_enfants").deepCopy());
        }
        return answer;
    }

    private JsonObject photo(JsonObject member, byte[] photo, String fileName) {
        if (photo == null || photo.length == 0) {
            return error(6, "Aucune photo reçue");
        }
        String extension = fileName != null && fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "photos/" + member.get("id").getAsString() + "-" + UUID.randomUUID() + extension;
        photos.put(path, photo);
        member.addProperty("url-photo", url + path);
        JsonObject answer = result(1);
        answer.addProperty("msg_succes", "Votre photo a bien été enregistrée");
        answer.addProperty("url-photo", url + path);
        return answer;
    }

    private static JsonObject result(int result) {
        JsonObject answer = new JsonObject();
        answer.addProperty("result", result);
        return answer;
    }

    private static JsonObject error(int idErreur, String message) {
        JsonObject answer = result(0);
        answer.addProperty("id_erreur", idErreur);
        answer.addProperty("msg_erreur", message);
        return answer;
    }

    /** The query's and the body's fields: form-encoded, or multipart (a file part goes to files, its name to params). */
    private static void readParams(HttpExchange exchange, Map<String, String> params, Map<String, byte[]> files) throws IOException {
        decodeForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (byte[] part : split(body, boundary.getBytes(StandardCharsets.ISO_8859_1))) {
                int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
                if (headerEnd < 0) {
                    continue;
                }
                String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
                byte[] content = Arrays.copyOfRange(part, headerEnd + 4, Math.max(headerEnd + 4, part.length - 2));
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (name == null) {
                    continue;
                }
                if (fileName != null) {
                    files.put(name, content);
                    params.put(name, fileName);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        } else {
            decodeForm(new String(body, StandardCharsets.UTF_8), params);
        }
    }

    private static void decodeForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String headers, String name) {
        String marker = "; " + name + "=\"";
        int start = headers.indexOf(marker);
        return start < 0 ? null : headers.substring(start + marker.length(), headers.indexOf('"', start + marker.length()));
    }

    private static List<byte[]> split(byte[] body, byte[] boundary) {
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int from = start + boundary.length + 2;
            int next = indexOf(body, boundary, from);
            if (next < 0) {
                break;
            }
            parts.add(Arrays.copyOfRange(body, from, next));
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
