package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1 that
 * answers the app's calls in the app's JSON format from the seed data in stubs/data.json, keeping
 * its state (users, logins, codes sent by SMS, receiver addresses, carts, orders and their payment, follows, shakes,
 * messages, page views) while it runs. It serves the phone-pay plugin's file too.
 */
public final class Backend {
    public static final int PORT = 18936;
    /** The key that signs the order info of payments. */
    private static final String PAY_KEY = "stand-in-pay-key";
    private final HttpServer server;
    private final JSONObject data;
    /** Login string or token of a session: the user it stands for. */
    private final Map<String, JSONObject> sessions = new HashMap<>();

    /** Phone: the login code last sent to it by SMS. */
    private final Map<String, String> codes = new HashMap<>();
    /** The uploaded pictures; a picture's id is its place here, from 1. */
    private final List<byte[]> uploads = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    /** User id: how often that person's page was asked for. */
    private final Map<String, Integer> views = new HashMap<>();
    /** Shakes so far: the next shake finds the goods after the last one found. */
    private int shakes;

    private Backend(JSONObject data) throws Exception {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static Backend start() throws Exception {
        return new Backend(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/data.json")), StandardCharsets.UTF_8)));
    }

    /** The code the stand-in's SMS to this phone carried, as its owner would read it. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) {
        try {
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".apk")) {
                plugin(exchange);
                return;
            }
            if (path.startsWith("/img/")) {
                image(exchange, path, q);
                return;
            }
            if (path.startsWith("/web/")) {
                page(exchange, web(path.substring(5, path.lastIndexOf('.')), q));
                return;
            }
            if (path.startsWith("/media/")) {
                tone(exchange, q);
                return;
            }
            if (path.startsWith("/upload/")) {
                byte[] picture = uploads.get(Integer.parseInt(path.substring(8)) - 1);
                exchange.sendResponseHeaders(200, picture.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(picture);
                }
                return;
            }
            q.put("Body", new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            JSONObject answer = answer(path.substring(0, path.lastIndexOf('.') < 0 ? path.length() : path.lastIndexOf('.')), q);
            byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    private synchronized JSONObject answer(String path, Map<String, String> q) throws Exception {
        switch (path) {
            case "/weshop/app/WsRootActions":
                return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true)
                        .put("Actions", data.getJSONArray("RootActions"))).put("FirstSourceID", data.getString("FirstSourceID"))
                        .put("SecondSourceID", data.getString("SecondSourceID"));
            case "/weshop/app/WsAdvPopup":
                return status(true, "").put("Adv", data.getJSONObject("AdvPopup"));
            case "/weshop/app/WsHtmlMode":
                return new JSONObject(data.getJSONObject("HtmlMode").toString()).put("StatusInfo", new JSONObject().put("Success", true));
            case "/passport/UserLogin": {
                JSONObject user = find("Name", q.get("u"));
                if (user == null || !user.getString("Password").equals(q.get("p"))) {
                    return status(false, "Wrong user name or password");
                }
                return session(user).put("LoginString", user.getString("LoginString"));
            }
            case "/weshop/login/WsUserLoginSendPhoneCode": {
                if (find("Phone", q.get("phone")) == null) {
                    return status(false, "No account has this phone number");
                }
                codes.put(q.get("phone"), String.format("%06d", random.nextInt(1000000)));
                return status(true, "The code has been sent");
            }
            case "/weshop/login/WsUserLoginByPhone": {
                String code = codes.get(q.getOrDefault("phone", ""));
                if (code == null || !code.equals(q.get("code"))) {
                    return status(false, "Wrong code");
                }
                codes.remove(q.get("phone"));
                return session(find("Phone", q.get("phone")));
            }
            case "/passport/UserReg": {
                if (find("Name", q.get("name")) != null || find("Phone", q.get("phone")) != null) {
                    return status(false, "This user name or phone number is taken");
                }
                JSONArray users = data.getJSONArray("Users");
                users.put(new JSONObject().put("UserID", String.valueOf(1001 + users.length())).put("Name", q.get("name"))
                        .put("Password", q.get("password")).put("NickName", q.get("name")).put("Phone", q.get("phone")));
                return status(true, "Registered");
            }
            case "/passport/UserPswEdit":
            case "/passport/UserNameEdit": {
                JSONObject user = loggedIn(q);
                String password = path.endsWith("UserPswEdit") ? q.get("OldPassWord") : q.get("PassWord");
                if (user == null || !user.getString("Password").equals(password)) {
                    return status(false, user == null ? "Not logged in" : "Wrong password");
                }
                if (path.endsWith("UserPswEdit")) {
                    user.put("Password", q.get("NewPassWord"));
                    return status(true, "Password changed");
                }
                if (find("Name", q.get("NewUserName")) != null) {
                    return status(false, "This user name is taken");
                }
                user.put("Name", q.get("NewUserName"));
                return status(true, "User name changed");
            }
            case "/weshop/login/WsUserLoginCheck": {
                JSONObject user = loggedIn(q);
                return user == null ? status(false, "Not logged in") : session(user);
            }
            case "/weshop/login/WsUserLogout": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                sessions.remove(user.remove("LoginString"));
                sessions.remove(user.remove("Token"));
                return status(true, "");
            }
            case "/utility/Update": {
                JSONObject update = data.getJSONObject("Update");
                if (!newer(update.getString("Version"), q.getOrDefault("AppVersion", ""))) {
                    return status(false, "This is the latest version");
                }
                return status(true, "").put("Version", update.getString("Version"))
                        .put("FileSize", update.getString("FileSize")).put("DownloadUrl", update.getString("DownloadUrl"));
            }
            case "/weshop/message/WsNewMessages": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray messages = data.getJSONArray("Messages");
                int count = 0;
                String text = "";
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    if (m.getString("UserID").equals(user.getString("UserID")) && !m.optBoolean("Delivered")) {
                        text = count++ == 0 ? m.getString("Text") : text;
                        m.put("Delivered", true);
                    }
                }
                return status(true, "").put("Count", count).put("Text", text);
            }
            case "/weshop/shop/WsShopCategories":
                return shop(q) == null ? status(false, "No such shop") : status(true, "").put("Groups", data.getJSONArray("Groups"));
            case "/weshop/shop/WsSearchItems": {
                long cid = Long.parseLong(q.getOrDefault("cid", "0"));
                if (shop(q) == null || cid != 0 && group(cid) == null) {
                    return status(false, shop(q) == null ? "No such shop" : "No such category");
                }
                String words = q.getOrDefault("keywords", "").toLowerCase();
                JSONArray goods = data.getJSONArray("Goods"), found = new JSONArray();
                for (int i = 0; i < goods.length(); i++) {
                    JSONObject g = goods.getJSONObject(i);
                    long category = g.getLong("CategoryID");
                    if (g.getString("ShopID").equals(q.get("shopId")) && g.getString("Title").toLowerCase().contains(words)
                            && (cid == 0 || category == cid || group(category).getLong("ID") == cid)) {
                        found.put(goods(g));
                    }
                }
                return page(found, q);
            }
            case "/weshop/item/WsItemDetail": {
                JSONObject g = find("Goods", "ItemID", q.get("ItemID"));
                return g == null ? status(false, "No such goods") : detail(g, loggedIn(q));
            }
            case "/weshop/item/WsItemPictures":
                return find("Goods", "ItemID", q.get("ItemId")) == null ? status(false, "No such goods") : status(true, "").put("Pictures", new JSONArray().put(img("desc" + q.get("ItemId") + "-1"))
                        .put(img("desc" + q.get("ItemId") + "-2")));
            case "/weshop/shop/WsShopImage":
                return status(true, "").put("Image", img("shop" + q.get("shopId")));
            case "/weshop/item/WsUserFavAdd":
            case "/weshop/item/WsUserFavRemove": {
                JSONObject user = loggedIn(q);
                if (user == null || find("Goods", "ItemID", q.get("ItemId")) == null) {
                    return status(false, user == null ? "Not logged in" : "No such goods");
                }
                JSONArray favorites = data.getJSONArray("Favorites");
                int at = -1;
                for (int i = 0; i < favorites.length(); i++) {
                    JSONObject f = favorites.getJSONObject(i);
                    at = f.getString("ItemID").equals(q.get("ItemId")) && f.getString("UserID").equals(user.getString("UserID")) ? i : at;
                }
                boolean add = path.endsWith("Add");
                if (add == (at >= 0)) {
                    return status(false, add ? "It is among your favourites already" : "It is not among your favourites");
                }
                if (add) {
                    favorites.put(new JSONObject().put("UserID", user.getString("UserID")).put("ItemID", q.get("ItemId")));
                } else {
                    favorites.remove(at);
                }
                return status(true, "").put("Item", favorite(user.getString("UserID")));
            }
            case "/weshop/item/WsCommentAdd": {
                JSONObject user = loggedIn(q), order = order(q);
                String item = order != null ? lines(order).getJSONObject(0).getString("ItemID") : q.get("ItemId");
                JSONArray images = pictures(q.getOrDefault("PicIDs", ""));
                if (user == null || q.getOrDefault("Content", "").trim().isEmpty() || find("Goods", "ItemID", item) == null || images == null) {
                    return status(false, user == null ? "Not logged in" : q.getOrDefault("Content", "").trim().isEmpty()
                            ? "Please write your comment" : images == null ? "No such picture" : "No such goods");
                }
                return status(true, "").put("Comment", comment(addComment(item, user, q.get("Content"), q.get("ReplyID"), images), user));
            }
            case "/weshop/item/WsPicUpload": {
                JSONObject user = loggedIn(q);
                byte[] picture = q.get("Body").getBytes(StandardCharsets.ISO_8859_1);
                if (user == null || ImageIO.read(new ByteArrayInputStream(picture)) == null) {
                    return status(false, user == null ? "Not logged in" : "This file is not a picture");
                }
                uploads.add(picture);
                return status(true, "").put("Pictures", new JSONArray().put(new JSONObject().put("ID", uploads.size())));
            }
            case "/weshop/item/WsItemComments": {
                JSONObject reader = loggedIn(q);
                if (find("Goods", "ItemID", q.get("ItemID")) == null) {
                    return status(false, "No such goods");
                }
                JSONArray all = data.getJSONArray("Comments"), found = new JSONArray();
                for (int i = all.length() - 1; i >= 0; i--) {
                    JSONObject c = all.getJSONObject(i);
                    if (c.getString("ItemID").equals(q.get("ItemID")) && (!q.containsKey("self")
                            || reader != null && reader.getString("UserID").equals(c.getString("UserID")))) {
                        found.put(comment(c, reader));
                    }
                }
                JSONObject answer = page(found, q);
                return answer.put("Comments", answer.remove("Items"));
            }
            case "/weshop/item/WsCommentDelete":
            case "/weshop/item/WsCommentApproval": {
                JSONObject user = loggedIn(q);
                JSONArray comments = data.getJSONArray("Comments");
                String id = q.getOrDefault("CommentID", q.get("commentId"));
                for (int i = 0; user != null && i < comments.length(); i++) {
                    JSONObject c = comments.getJSONObject(i);
                    if (!c.getString("CommentID").equals(id)) {
                        continue;
                    }
                    if (path.endsWith("Delete")) {
                        if (!c.getString("UserID").equals(user.getString("UserID"))) {
                            return status(false, "This is not your comment");
                        }
                        comments.remove(i);
                        return status(true, "Deleted");
                    }
                    JSONArray approvals = c.optJSONArray("Approvals") == null ? new JSONArray() : c.getJSONArray("Approvals");
                    if (approvals.toString().contains("\"" + user.getString("UserID") + "\"")) {
                        return status(false, "You have approved it already");
                    }
                    c.put("Approvals", approvals.put(user.getString("UserID")));
                    return status(true, "Approved");
                }
                return status(false, user == null ? "Not logged in" : "No such comment");
            }
            case "/weshop/app/WsModulePage": {
                JSONObject page = find("ModulePages", "PageID", q.get("PageID"));
                return page == null ? status(false, "No such page") : new JSONObject(page.toString())
                        .put("StatusInfo", new JSONObject().put("Success", true).put("Direct", page.optBoolean("Direct"))
                                .put("Complete", page.optBoolean("Complete")).put("Actions", page.optJSONArray("Actions")));
            }
            case "/weshop/item/WsItemFavList": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray favorites = data.getJSONArray("Favorites"), items = new JSONArray();
                for (int i = 0; i < favorites.length(); i++) {
                    if (favorites.getJSONObject(i).getString("UserID").equals(user.getString("UserID"))) {
                        JSONObject g = goods(find("Goods", "ItemID", favorites.getJSONObject(i).getString("ItemID")));
                        items.put(g.getJSONObject("Action").put("IconUrl", g.getJSONArray("ImageUrls").get(0)));
                    }
                }
                return page(items, q).put("PageData", new JSONObject().put("Title", "My favourites"));
            }
            case "/weshop/app/WsGoodsList": {
                long cid = Long.parseLong(q.getOrDefault("cid", q.getOrDefault("FilterID", "0")));
                if (cid != 0 && group(cid) == null) {
                    return status(false, "No such category");
                }
                JSONArray groups = data.getJSONArray("Groups"), goods = data.getJSONArray("Goods"), columns = new JSONArray(),
                        entries = new JSONArray(), sections = new JSONArray(), shops = new JSONArray();
                for (int i = 0; i < groups.length(); i++) {
                    JSONObject g = groups.getJSONObject(i);
                    int picked = g.getLong("ID") == cid ? 11 : 10;
                    columns.put(new JSONObject().put("Title", g.getString("Name")).put("ActionParam", "&cid=" + g.get("ID"))
                            .put("IconType", picked).put("Style", picked));
                    entries.put(new JSONObject().put("ID", g.get("ID")).put("ImageUrl", img("group" + g.get("ID"))).put("ActionParam", "&cid=" + g.get("ID")));
                }
                for (int i = 0; cid != 0 && i < goods.length(); i++) {
                    long category = goods.getJSONObject(i).getLong("CategoryID");
                    if (category == cid || group(category).getLong("ID") == cid) {
                        sections.put(section(goods.getJSONObject(i)));
                    }
                }
                for (int i = 0; i < data.getJSONArray("Shops").length(); i++) {
                    JSONObject shop = data.getJSONArray("Shops").getJSONObject(i);
                    shops.put(new JSONObject().put("Title", shop.getString("Name")).put("ActionType", 200010).put("ActionParam", "&shopId=" + shop.get("ShopID")));
                }
                q.putIfAbsent("PageSize", "4");
                JSONObject answer = page(cid == 0 ? entries : sections, q);
                return answer.put(cid == 0 ? "Entries" : "Sections", answer.remove("Items")).put("Columns", columns)
                        .put("PageData", new JSONObject().put("Title", cid == 0 ? "Categories" : group(cid).getString("Name")).put("Actions", shops));
            }
            case "/weshop/app/WsShake": {
                JSONArray goods = data.getJSONArray("Goods");
                return status(true, "").put("Sections", new JSONArray().put(section(goods.getJSONObject(shakes++ % goods.length()))));
            }
            case "/weshop/app/WsActionForm": {
                JSONObject form = find("Forms", "FormID", q.get("FormID"));
                return form == null ? status(false, "No such form") : new JSONObject(form.toString()).put("StatusInfo", new JSONObject().put("Success", true));
            }
            case "/weshop/app/WsFormSubmit": {
                if (q.getOrDefault("Message", "").trim().isEmpty()) {
                    return status(false, "Please write a message");
                }
                data.getJSONArray("Feedback").put(new JSONObject(q));
                return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", "Thank you")
                        .put("Complete", true).put("Actions", new JSONArray().put(new JSONObject().put("Title", "Shop")
                                .put("ActionType", 200010).put("ActionParam", "&shopId=1"))));
            }
            case "/weshop/user/WsRegionList": {
                int parent = Integer.parseInt(q.getOrDefault("ParentID", "0"));
                if (loggedIn(q) == null || parent != 1 && region(parent) == null) {
                    return status(false, loggedIn(q) == null ? "Not logged in" : "No such region");
                }
                JSONArray regions = data.getJSONArray("Regions"), cities = new JSONArray();
                for (int i = 0; i < regions.length(); i++) {
                    if (regions.getJSONObject(i).getInt("ParentID") == parent) {
                        cities.put(regions.getJSONObject(i));
                    }
                }
                return status(true, "").put("Cities", cities);
            }
            case "/weshop/shoploc/wsdistricts": {
                JSONArray regions = data.getJSONArray("Regions"), districts = new JSONArray();
                for (int i = 0; i < regions.length(); i++) {
                    if (regions.getJSONObject(i).optString("ParentID").equals(q.get("CityID"))) {
                        districts.put(regions.getJSONObject(i));
                    }
                }
                return status(true, "").put("Cities", districts);
            }
            case "/weshop/shoploc/wsloclist": {
                int district = Integer.parseInt(q.getOrDefault("DistrictID", "0"));
                String words = q.getOrDefault("Keyword", "").toLowerCase();
                JSONArray shops = data.getJSONArray("ShopLocs"), found = new JSONArray();
                for (int i = 0; i < shops.length(); i++) {
                    JSONObject shop = shops.getJSONObject(i);
                    if ((district == 0 || shop.getInt("DistrictID") == district) && shop.getString("Name").toLowerCase().contains(words)) {
                        found.put(new JSONObject(shop.toString()).put("ImageUrl", img("shoploc" + shop.get("ID"))));
                    }
                }
                return page(found, q);
            }
            case "/weshop/shoploc/wslocdetails": {
                JSONObject shop = find("ShopLocs", "ID", q.get("locId"));
                return shop == null ? status(false, "No such shop")
                        : status(true, "").put("ShopDetail", new JSONObject(shop.toString()).put("ImageUrl", img("shoploc" + shop.get("ID"))));
            }
            case "/weshop/user/WsReceiverList": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray receivers = data.getJSONArray("Receivers"), items = new JSONArray();
                for (int i = 0; i < receivers.length(); i++) {
                    JSONObject r = receivers.getJSONObject(i);
                    if (r.getString("UserID").equals(user.getString("UserID"))) {
                        JSONObject p = region(r.getInt("Province")), c = region(r.getInt("City")), d = region(r.getInt("District"));
                        items.put(new JSONObject(r.toString()).put("ProvinceName", p.getString("Name")).put("CityName", c.getString("Name"))
                                .put("DistrictName", d.getString("Name")).put("FullAddress", p.getString("Name") + " " + c.getString("Name")
                                        + " " + d.getString("Name") + " " + r.getString("Address")));
                    }
                }
                return status(true, "").put("Items", items);
            }
            case "/weshop/user/WsReceiverAdd":
            case "/weshop/user/WsReceiverModify": {
                JSONObject user = loggedIn(q);
                JSONArray receivers = data.getJSONArray("Receivers");
                JSONObject r = path.endsWith("Add") ? new JSONObject().put("ID", receivers.length() + 1) : null;
                for (int i = 0; user != null && r == null && i < receivers.length(); i++) {
                    JSONObject o = receivers.getJSONObject(i);
                    r = o.getString("ID").equals(q.get("ID")) && o.getString("UserID").equals(user.getString("UserID")) ? o : null;
                }
                int province = Integer.parseInt(q.getOrDefault("Province", "0")), city = Integer.parseInt(q.getOrDefault("City", "0"));
                JSONObject district = region(Integer.parseInt(q.getOrDefault("District", "0")));
                if (user == null || r == null) {
                    return status(false, user == null ? "Not logged in" : "No such address");
                }
                if (district == null || district.getInt("ParentID") != city || region(city).getInt("ParentID") != province) {
                    return status(false, "Please choose a province, city and district");
                }
                if (q.getOrDefault("address", "").isEmpty() || q.getOrDefault("receiverName", "").isEmpty() || q.getOrDefault("mobileNumber", "").isEmpty()) {
                    return status(false, "Please fill in the address, the receiver and the mobile number");
                }
                boolean isDefault = Boolean.parseBoolean(q.get("IsDefault"));
                for (int i = 0; isDefault && i < receivers.length(); i++) {
                    if (receivers.getJSONObject(i).getString("UserID").equals(user.getString("UserID"))) {
                        receivers.getJSONObject(i).put("IsDefault", false);
                    }
                }
                r.put("UserID", user.getString("UserID")).put("Province", province).put("City", city).put("District", district.getInt("ID"))
                        .put("Address", q.get("address")).put("ReceiverName", q.get("receiverName")).put("MobileNumber", q.get("mobileNumber"))
                        .put("PostCode", q.getOrDefault("postCode", "")).put("IsDefault", isDefault);
                if (path.endsWith("Add")) {
                    receivers.put(r);
                }
                return status(true, "Saved").put("ID", r.getInt("ID"));
            }
            case "/weshop/user/WsUserInfo": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray posts = posts(user.getString("UserID")), goods = new JSONArray();
                for (int i = 0; i < posts.length(); i++) {
                    if (posts.getJSONObject(i).has("Product")) {
                        goods.put(posts.getJSONObject(i).get("Product"));
                    }
                }
                JSONObject answer = status(true, "").put("NickName", user.getString("NickName")).put("AvatarUrl", img("user" + user.getString("UserID")));
                return goods.length() == 0 ? answer : answer.put("Section", new JSONObject().put("Subtitle", "My homepage: " + posts.length()
                        + " posts").put("Items", goods).put("Content", new JSONObject().put("Items", goods)));
            }
            case "/weshop/order/wsordernumber": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray orders = data.optJSONArray("Orders");
                int[] counts = new int[STATES.length - 1];
                for (int i = 0; orders != null && i < orders.length(); i++) {
                    if (orders.getJSONObject(i).getString("UserID").equals(user.getString("UserID"))) {
                        counts[orders.getJSONObject(i).optInt("State", 1) - 1]++;
                    }
                }
                return status(true, "").put("Counts", new JSONArray(counts));
            }
            case "/weshop/user/WsHomePage": {
                JSONObject reader = loggedIn(q);
                String id = q.getOrDefault("hpUid", reader == null ? "" : reader.getString("UserID"));
                JSONObject user = find("UserID", id);
                if (user == null) {
                    return status(false, id.isEmpty() ? "Not logged in" : "No such user");
                }
                JSONArray all = data.getJSONArray("Goods"), goods = new JSONArray(), follows = data.getJSONArray("Follows");
                for (int i = 0; i < all.length(); i++) {
                    if (find("Shops", "ShopID", all.getJSONObject(i).getString("ShopID")).getString("HpUid").equals(id)) {
                        goods.put(goods(all.getJSONObject(i)));
                    }
                }
                int fans = 0;
                for (int i = 0; i < follows.length(); i++) {
                    fans += follows.getJSONObject(i).getString("FollowID").equals(id) ? 1 : 0;
                }
                String viewer = reader == null ? "" : reader.getString("UserID");
                return page(goods, q).put("User", user(user)).put("FansCount", fans).put("Followed", follows(viewer, id) >= 0)
                        .put("Relation", relation(viewer, id)).put("Sections", posts(id));
            }
            case "/weshop/user/WsUserFollow":
            case "/weshop/user/WsUserFollowRemove": {
                JSONObject user = loggedIn(q), other = find("UserID", q.getOrDefault("hpUid", ""));
                if (user == null || other == null || other == user) {
                    return status(false, user == null ? "Not logged in" : other == null ? "No such user" : "You cannot follow yourself");
                }
                int at = follows(user.getString("UserID"), other.getString("UserID"));
                boolean add = path.endsWith("Follow");
                if (add == (at >= 0)) {
                    return status(false, add ? "You follow this user already" : "You do not follow this user");
                }
                if (add) {
                    data.getJSONArray("Follows").put(new JSONObject().put("UserID", user.getString("UserID")).put("FollowID", other.getString("UserID")));
                } else {
                    data.getJSONArray("Follows").remove(at);
                }
                return status(true, "").put("Relation", relation(user.getString("UserID"), other.getString("UserID")));
            }
            case "/weshop/app/WsSocialPage": {
                JSONObject post = find("Weibos", "CommentID", q.getOrDefault("PostID", ""));
                JSONObject user = find("UserID", post != null ? post.getString("UserID") : q.getOrDefault("hpUid", ""));
                if (user == null) {
                    return status(false, q.containsKey("PostID") ? "No such post" : "No such user");
                }
                JSONObject page = status(true, "").put("Title", user.getString("NickName"));
                page.getJSONObject("StatusInfo").put("Direct", true);
                if (post != null) {
                    return page.put("Html", post.getString("Content") + "<br>" + post.getString("Time")).put("WeiboID", post.getString("CommentID"));
                }
                String id = user.getString("UserID");
                JSONArray feed = posts(id), cards = new JSONArray();
                views.merge(id, 1, Integer::sum);
                for (int i = 0; i < feed.length(); i++) {
                    JSONObject entry = feed.getJSONObject(i), product = entry.optJSONObject("Product"), shared = entry.optJSONObject("Post");
                    JSONObject card = new JSONObject().put("AvatarUrl", img("user" + id)).put("Name", user.getString("NickName"));
                    cards.put(product == null ? card.put("Subtitle", shared.getString("Text")).put("PhotoUrl", shared.getJSONArray("ImageUrls").optString(0))
                            .put("Action", shared.get("Action")) : card.put("Subtitle", entry.getString("Subtitle")).put("Action", product.get("Action"))
                            .put("Extra", new JSONObject().put("Title", product.getString("Title")).put("Desc", "¥" + product.getJSONObject("Price").get("Amount"))
                                    .put("PhotoUrl", product.getJSONArray("ImageUrls").getString(0)).put("Date", entry.getString("Subtitle")).put("ViewCount", views.get(id))));
                }
                return page.put("Html", "<b>" + user.getString("NickName") + "</b>: " + feed.length() + " posts").put("Cards", cards);
            }
            case "/weshop/app/WsWeiboList": {
                if (find("Weibos", "CommentID", q.getOrDefault("WeiboID", "")) == null) {
                    return status(false, "No such post");
                }
                JSONArray all = data.getJSONArray("Weibos"), found = new JSONArray();
                for (int i = 0; i < all.length(); i++) {
                    if (all.getJSONObject(i).optString("ParentID").equals(q.get("WeiboID"))) {
                        found.put(comment(all.getJSONObject(i), loggedIn(q)));
                    }
                }
                JSONObject answer = page(found, q), info = answer.getJSONObject("PageInfo");
                int next = info.getInt("PageIndex") + 1;
                return answer.put("Comments", new JSONObject().put("Items", answer.remove("Items")).put("Next", next <= info.getInt("PageCount") ? next : null));
            }
            case "/weshop/user/WsFriendDynamics": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray users = data.getJSONArray("Users"), feed = new JSONArray();
                for (int i = 0; i < users.length(); i++) {
                    String me = user.getString("UserID"), id = users.getJSONObject(i).getString("UserID");
                    for (int j = 0; (follows(me, id) >= 0 || follows(id, me) >= 0) && j < posts(id).length(); j++) {
                        feed.put(posts(id).get(j));
                    }
                }
                return page(feed, q);
            }
            case "/weshop/user/WsMsgList":
            case "/weshop/user/WsMsgAdd": {
                JSONObject user = loggedIn(q), other = find("UserID", q.getOrDefault("ToUID", ""));
                if (user == null || other == null) {
                    return status(false, user == null ? "Not logged in" : "No such user");
                }
                String me = user.getString("UserID"), him = other.getString("UserID");
                JSONArray messages = data.getJSONArray("Messages"), found = new JSONArray();
                if (path.endsWith("Add")) {
                    if (q.getOrDefault("Msg", "").trim().isEmpty()) {
                        return status(false, "Please write a message");
                    }
                    JSONObject m = new JSONObject().put("UserID", him).put("FromID", me).put("Text", q.get("Msg"))
                            .put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                    messages.put(m);
                    return status(true, "").put("Message", message(m));
                }
                for (int i = messages.length() - 1; i >= 0; i--) {
                    String pair = messages.getJSONObject(i).optString("FromID") + "-" + messages.getJSONObject(i).getString("UserID");
                    if (pair.equals(me + "-" + him) || pair.equals(him + "-" + me)) {
                        found.put(message(messages.getJSONObject(i)));
                    }
                }
                JSONObject answer = page(found, q);
                return answer.put("Comments", answer.remove("Items"));
            }
            case "/weshop/cart/WsCartList": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                Map<Integer, JSONObject> groups = new TreeMap<>();
                for (JSONObject line : cart(user, null)) {
                    JSONObject g = find("Goods", "ItemID", line.getString("ItemID")), shop = find("Shops", "ShopID", g.getString("ShopID"));
                    if (!groups.containsKey(shop.getInt("ShopID"))) {
                        groups.put(shop.getInt("ShopID"), new JSONObject().put("SupplierID", shop.getInt("ShopID"))
                                .put("SupplierName", shop.getString("Name")).put("SupplierDescription", "").put("Items", new JSONArray()));
                    }
                    groups.get(shop.getInt("ShopID")).getJSONArray("Items").put(new JSONObject().put("CartID", line.getInt("CartID"))
                            .put("Title", g.getString("Title")).put("Options", line.getString("Options")).put("Quantity", line.getInt("Quantity"))
                            .put("Price", g.getJSONObject("Price")).put("ImageUrl", goods(g).getJSONArray("ImageUrls").getString(0))
                            .put("Action", goods(g).getJSONObject("Action")));
                }
                return status(true, "").put("Groups", new JSONArray(groups.values()));
            }
            case "/weshop/cart/WsCartEdit": {
                JSONObject user = loggedIn(q);
                List<JSONObject> lines = user == null ? List.of() : cart(user, q.getOrDefault("CartID", ""));
                int quantity = Integer.parseInt(q.getOrDefault("Quantity", "0"));
                if (lines.isEmpty() || quantity < 1 || quantity > 99) {
                    return status(false, user == null ? "Not logged in" : "No such goods in the cart");
                }
                lines.get(0).put("Quantity", quantity);
                return status(true, "");
            }
            case "/weshop/order/WsOrderCart": {
                JSONObject user = loggedIn(q);
                List<JSONObject> lines = user == null ? List.of() : cart(user, q.getOrDefault("CartIDs", ""));
                if (lines.isEmpty()) {
                    return status(false, user == null ? "Not logged in" : "Pick the goods to settle first");
                }
                Map<String, String> picked = pairs(q.get("Discounts")), counts = pairs(q.get("Quantities"));
                Map<Integer, JSONObject> groups = new TreeMap<>();
                for (JSONObject line : lines) {
                    JSONObject g = find("Goods", "ItemID", line.getString("ItemID")), shop = find("Shops", "ShopID", g.getString("ShopID"));
                    int count = Integer.parseInt(counts.getOrDefault(line.getString("CartID"), line.getString("Quantity")));
                    if (!groups.containsKey(shop.getInt("ShopID"))) {
                        groups.put(shop.getInt("ShopID"), new JSONObject().put("GroupID", shop.getInt("ShopID")).put("Title", shop.getString("Name"))
                                .put("Subtitle", "").put("Count", 0).put("Sum", 0.0).put("Items", new JSONArray()));
                    }
                    JSONObject group = groups.get(shop.getInt("ShopID"));
                    group.put("Count", group.getInt("Count") + count).put("Sum", group.getDouble("Sum") + count * g.getJSONObject("Price").getDouble("Amount"));
                    group.getJSONArray("Items").put(new JSONObject().put("CartID", line.getInt("CartID")).put("Name", g.getString("Title"))
                            .put("Price", g.getJSONObject("Price").getDouble("Amount")).put("Count", count));
                }
                for (JSONObject group : groups.values()) {
                    JSONObject promotion = find("Promotions", "ShopID", group.getString("GroupID"));
                    double sum = (Double) group.remove("Sum");
                    JSONArray discounts = discounts(promotion, sum, picked.get(String.valueOf(group.getInt("GroupID"))));
                    double off = 0;
                    for (int i = 0; i < discounts.length(); i++) {
                        off = discounts.getJSONObject(i).getBoolean("Selected") ? discounts.getJSONObject(i).getDouble("Off") : off;
                    }
                    JSONArray promotions = new JSONArray();
                    if (promotion != null) {
                        promotions.put(new JSONObject().put("ID", promotion.getInt("ID")).put("Code", promotion.getString("Code"))
                                .put("Name", promotion.getString("Name")));
                    }
                    group.put("Amount", money(sum - off)).put("HasPromotion", promotion != null).put("Discounts", discounts).put("Promotions", promotions)
                            .put("PointsFlag", 1).put("PointsText", "Earns " + (int) (sum - off) + " points")
                            .put("DiscountFlag", off > 0 ? 1 : 0).put("DiscountText", "Saves ¥" + String.format("%.2f", off));
                }
                return status(true, "").put("Currency", "¥").put("Groups", new JSONArray(groups.values()));
            }
            case "/weshop/order/WsOrderPrice":
                return orderPrice(q);
            case "/weshop/order/WsOrderSubmit": {
                JSONObject price = orderPrice(q);
                if (!price.getJSONObject("StatusInfo").getBoolean("Success")) {
                    return price;
                }
                double total = price.getJSONObject("Amount").getDouble("Amount") - price.getJSONObject("Coupon").getJSONObject("Selected").getDouble("Amount")
                        - price.getJSONObject("Points").getJSONObject("Selected").getDouble("Amount");
                JSONObject line = cart(loggedIn(q), q.get("CartID")).get(0);
                if (!data.has("Orders")) {
                    data.put("Orders", new JSONArray());
                }
                int id = data.getJSONArray("Orders").length() + 1;
                data.getJSONArray("Orders").put(new JSONObject().put("OrderID", id).put("UserID", loggedIn(q).getString("UserID"))
                        .put("ItemID", line.getInt("ItemID")).put("Quantity", price.getJSONObject("Goods").getInt("Quantity")).put("Total", total));
                data.getJSONArray("Carts").remove(indexOf(data.getJSONArray("Carts"), line));
                return status(true, "Order " + id + " placed: ¥" + String.format("%.2f", total));
            }
            case "/weshop/app/WsMapSections": {
                JSONObject map = find("Maps", "MapID", q.get("MapID"));
                return map == null ? status(false, "No such map") : status(true, "").put("Sections", map.getJSONArray("Sections"));
            }
            case "/weshop/coupon/wsusercouponlist":
            case "/weshop/coupon/WsDrawCoupon":
            case "/weshop/coupon/WsAcceptCoupon":
            case "/weshop/coupon/WsRejectCoupon":
                return coupons(path.substring(path.lastIndexOf('/') + 1), q);
            case "/weshop/order/WsOrderList": {
                JSONObject user = loggedIn(q);
                if (user == null) {
                    return status(false, "Not logged in");
                }
                JSONArray orders = data.optJSONArray("Orders"), list = new JSONArray();
                int filter = Integer.parseInt(q.getOrDefault("FilterType", "6"));
                for (int i = 0; orders != null && i < orders.length(); i++) {
                    JSONObject o = orders.getJSONObject(i);
                    if (o.getString("UserID").equals(user.getString("UserID")) && (filter == 6 || filter == o.optInt("State", 1))) {
                        String goods = "";
                        for (int j = 0; j < lines(o).length(); j++) {
                            JSONObject line = lines(o).getJSONObject(j);
                            goods += (j > 0 ? ", " : "") + find("Goods", "ItemID", line.getString("ItemID")).getString("Title") + " ×" + line.getInt("Quantity");
                        }
                        list.put(new JSONObject().put("Title", "Order " + o.getInt("OrderID")).put("State", STATES[o.optInt("State", 1)])
                                .put("Goods", goods).put("Total", money(o.getDouble("Total"))).put("Action", new JSONObject().put("ActionType", 200110)
                                        .put("Title", "Order " + o.getInt("OrderID")).put("SourceID", o.getString("OrderID")).put("KeepHistory", true)));
                    }
                }
                return status(true, "").put("Orders", list);
            }
            case "/weshop/order/WsOrderDetail": {
                JSONObject o = order(q);
                if (o == null) {
                    return status(false, loggedIn(q) == null ? "Not logged in" : "No such order");
                }
                int state = o.optInt("State", 1), count = 0;
                JSONObject logistics = action(200111, "Logistics", o);
                JSONArray rows = new JSONArray();
                for (int j = 0; j < lines(o).length(); j++) {
                    JSONObject line = lines(o).getJSONObject(j), g = find("Goods", "ItemID", line.getString("ItemID"));
                    JSONArray actions = new JSONArray().put(goods(g).getJSONObject("Action").put("Title", "Buy again"));
                    rows.put(new JSONObject().put("Goods", goods(g)).put("ImageUrl", img("goods" + g.getString("ItemID")))
                            .put("Brand", find("Shops", "ShopID", g.getString("ShopID")).getString("Name")).put("GoodsName", g.getString("Title"))
                            .put("Sku", line.optString("Options")).put("UnitPrice", g.getJSONObject("Price")).put("Quantity", line.getInt("Quantity"))
                            .put("Actions", state >= 3 ? actions.put(logistics) : actions));
                    count += line.getInt("Quantity");
                }
                JSONArray actions = state == 3 ? new JSONArray().put(logistics).put(action(200112, "Confirm receipt", o)) : new JSONArray();
                if (state == 1) {
                    actions.put(new JSONObject().put("ActionType", 200120).put("Title", "Pay").put("SourceID", o.get("OrderID").toString()));
                } else if (state == 4) {
                    actions.put(action(200160, "Evaluate", o).put("KeepHistory", true));
                }
                return status(true, "").put("Items", rows.put(new JSONObject())).put("Actions", actions)
                        .put("ItemSummary", new JSONObject().put("Title", "Order " + o.getInt("OrderID")).put("Content", STATES[state])
                                .put("Quantity", count + " pcs"))
                        .put("CostSummary", new JSONObject().put("Title", "Total").put("Content", "¥" + String.format("%.2f", o.getDouble("Total"))));
            }
            case "/weshop/order/WsOrderLogistic": {
                JSONObject o = order(q);
                JSONArray records = new JSONArray(), seed = o == null ? null : o.optJSONArray("Logistics");
                if (seed == null) {
                    return status(false, o == null ? "No such order" : "No logistics records for this order yet");
                }
                for (int i = 0; i < seed.length(); i++) {
                    JSONObject r = seed.getJSONObject(i);
                    records.put(new JSONObject().put("Content", r.getString("Content")).put("Time", new SimpleDateFormat("yyyy-MM-dd ")
                            .format(new Date(System.currentTimeMillis() - r.getInt("DaysAgo") * 86400000L)) + r.getString("At")));
                }
                return status(true, "").put("Records", records);
            }
            case "/weshop/order/WsOrderFinish": {
                JSONObject o = order(q);
                int to = q.containsKey("msg") ? 5 : 4;
                JSONArray images = pictures(q.getOrDefault("PicIds", ""));
                if (o == null || o.optInt("State", 1) < 3 || o.optInt("State", 1) >= to || images == null) {
                    return status(false, o == null ? "No such order" : images == null ? "No such picture" : "This order cannot be finished now");
                }
                o.put("State", to).put("Evaluation", q.get("msg"));
                for (int j = 0; to == 5 && j < lines(o).length(); j++) {
                    addComment(lines(o).getJSONObject(j).getString("ItemID"), loggedIn(q), q.get("msg"), "0", images);
                }
                return status(true, "Order " + o.getInt("OrderID") + (to == 4 ? " received" : " evaluated"));
            }
            case "/weshop/order/WsOrderPay":
            case "/pay/PayGet":
                return pay(q, path.equals("/pay/PayGet"));
            case "/pay/PayNotify": {
                String ids = q.getOrDefault("TIDs", "");
                if (!md5(ids + PAY_KEY).equals(q.get("Key"))) {
                    return status(false, "Wrong key");
                }
                for (String id : ids.split(",")) {
                    find("Orders", "OrderID", id).put("State", 2);
                }
                return status(true, "");
            }
            case "/weshop/app/WsContentPage": {
                JSONObject page = q.containsKey("ItemID") ? find("Goods", "ItemID", q.get("ItemID")) : find("ContentPages", "SourceID", q.get("SourceID"));
                return page == null ? status(false, "No such page") : new JSONObject(page.toString()).put("StatusInfo",
                        new JSONObject().put("Success", true).put("Direct", true));
            }
            default:
                return null;
        }
    }

    /** The price of the order of a cart line: its quantity, its best discount, and the coupon and points asked for. */
    private JSONObject orderPrice(Map<String, String> q) throws Exception {
        JSONObject user = loggedIn(q);
        List<JSONObject> lines = user == null ? List.of() : cart(user, q.getOrDefault("CartID", ""));
        if (lines.isEmpty()) {
            return status(false, user == null ? "Not logged in" : "No such goods in the cart");
        }
        JSONObject line = lines.get(0), g = find("Goods", "ItemID", line.getString("ItemID"));
        int quantity = Integer.parseInt(q.getOrDefault("Quantity", line.getString("Quantity")));
        double sum = quantity * g.getJSONObject("Price").getDouble("Amount"), off = 0, coupon = 0;
        JSONArray discounts = discounts(find("Promotions", "ShopID", g.getString("ShopID")), sum, null), applied = new JSONArray();
        for (int i = 0; i < discounts.length(); i++) {
            if (discounts.getJSONObject(i).getBoolean("Selected") && discounts.getJSONObject(i).getDouble("Off") > 0) {
                off = discounts.getJSONObject(i).getDouble("Off");
                applied.put(discounts.getJSONObject(i));
            }
        }
        JSONArray coupons = data.getJSONArray("OrderCoupons");
        int count = 0;
        for (int i = 0; i < coupons.length(); i++) {
            if (coupons.getJSONObject(i).getString("UserID").equals(user.getString("UserID"))) {
                count++;
                coupon = Math.max(coupon, coupons.getJSONObject(i).getDouble("Amount"));
            }
        }
        coupon = "1".equals(q.get("UseCoupon")) ? Math.min(coupon, sum - off) : 0;
        int points = data.getJSONObject("UserPoints").optInt(user.getString("UserID"));
        double byPoints = "1".equals(q.get("UsePoints")) ? Math.min(points / 100.0, sum - off - coupon) : 0;
        return status(true, "").put("Goods", new JSONObject().put("Title", g.getString("Title")).put("Price", g.getJSONObject("Price"))
                .put("Quantity", quantity).put("Action", goods(g).getJSONObject("Action"))).put("Amount", money(sum - off)).put("Discounts", applied)
                .put("Coupon", new JSONObject().put("Count", count).put("Selected", new JSONObject().put("Amount", String.format("%.2f", coupon))))
                .put("Points", new JSONObject().put("Count", points).put("Selected", new JSONObject().put("Amount", String.format("%.2f", byPoints))))
                .put("SubmitAction", new JSONObject().put("ActionType", 200103).put("Title", "Submit order").put("ActionParam", "&CartID="
                        + line.getInt("CartID") + "&Quantity=" + quantity + "&UseCoupon=" + q.getOrDefault("UseCoupon", "0")
                        + "&UsePoints=" + q.getOrDefault("UsePoints", "0")));
    }

    /** The user's cart lines, or those of the comma-separated ids when ids is not null. */
    private List<JSONObject> cart(JSONObject user, String ids) throws Exception {
        List<JSONObject> lines = new ArrayList<>();
        JSONArray carts = data.getJSONArray("Carts");
        for (int i = 0; i < carts.length(); i++) {
            JSONObject line = carts.getJSONObject(i);
            if (line.getString("UserID").equals(user.getString("UserID"))
                    && (ids == null || ("," + ids + ",").contains("," + line.getInt("CartID") + ","))) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** The discounts of the promotion, with what each takes off the sum; the picked one (or the best) selected. */
    private static JSONArray discounts(JSONObject promotion, double sum, String picked) throws Exception {
        JSONArray list = new JSONArray();
        int best = -1;
        for (int i = 0; promotion != null && i < promotion.getJSONArray("Discounts").length(); i++) {
            JSONObject d = promotion.getJSONArray("Discounts").getJSONObject(i);
            int type = d.getInt("Type");
            double off = type == 3 || type == 1 && sum >= d.getDouble("Threshold") ? d.getDouble("Discount") : 0;
            list.put(new JSONObject().put("ID", d.getInt("ID")).put("Type", type).put("Off", off)
                    .put("Discount", type == 0 ? "" : "¥" + String.format("%.2f", d.getDouble("Discount")))
                    .put("Threshold", type == 1 ? "¥" + String.format("%.2f", d.getDouble("Threshold")) : ""));
            if (picked != null ? String.valueOf(d.getInt("ID")).equals(picked) : best < 0 || off > list.getJSONObject(best).getDouble("Off")) {
                best = i;
            }
        }
        for (int i = 0; i < list.length(); i++) {
            list.getJSONObject(i).put("Selected", i == best);
        }
        return list;
    }

    private static final String[] STATES = {"", "To pay", "To ship", "Shipped", "Received", "Evaluated"};

    /** The logged-in user's order that OrderID names, or null. */
    private JSONObject order(Map<String, String> q) throws Exception {
        JSONObject user = loggedIn(q), o = data.has("Orders") ? find("Orders", "OrderID", q.get("OrderID")) : null;
        return user == null || o == null || !o.getString("UserID").equals(user.getString("UserID")) ? null : o;
    }

    /** The goods lines of an order: its Items, or the one goods an order submitted here holds. */
    private static JSONArray lines(JSONObject order) throws Exception {
        return order.has("Items") ? order.getJSONArray("Items") : new JSONArray().put(order);
    }

    private static JSONObject action(int type, String title, JSONObject order) throws Exception {
        return new JSONObject().put("ActionType", type).put("Title", title).put("ActionParam", "&OrderID=" + order.getInt("OrderID"));
    }

    private static JSONObject money(double amount) throws Exception {
        return new JSONObject().put("Currency", "¥").put("Amount", amount);
    }

    private static int indexOf(JSONArray list, Object o) {
        for (int i = 0; i < list.length(); i++) {
            if (list.opt(i) == o) {
                return i;
            }
        }
        return -1;
    }

    /** "key:value," pairs of a parameter. */
    private static Map<String, String> pairs(String raw) {
        Map<String, String> map = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split(",")) {
            if (pair.indexOf(':') > 0) {
                map.put(pair.substring(0, pair.indexOf(':')), pair.substring(pair.indexOf(':') + 1));
            }
        }
        return map;
    }

    /** The region of this id, or null. */
    private JSONObject region(int id) throws Exception {
        JSONArray regions = data.getJSONArray("Regions");
        for (int i = 0; i < regions.length(); i++) {
            if (regions.getJSONObject(i).getInt("ID") == id) {
                return regions.getJSONObject(i);
            }
        }
        return null;
    }

    /** The user's coupons: listed, claimed once by a code, or, when given, accepted or rejected. */
    private JSONObject coupons(String call, Map<String, String> q) throws Exception {
        JSONObject user = loggedIn(q);
        if (user == null) {
            return status(false, "Not logged in");
        }
        JSONArray coupons = data.getJSONArray("Coupons"), own = new JSONArray(), given = new JSONArray();
        int at = -1, next = 1;
        for (int i = 0; i < coupons.length(); i++) {
            JSONObject c = coupons.getJSONObject(i);
            next = Math.max(next, c.getInt("LogID") + 1);
            if (c.getString("UserID").equals(user.getString("UserID"))) {
                (c.getInt("State") == 1 ? given : own).put(c);
                at = c.getString("LogID").equals(q.get("logId")) ? i : at;
            }
        }
        if (call.equals("wsusercouponlist")) {
            JSONObject answer = q.containsKey("ft") ? status(true, "").put("Items", own) : page(own, q);
            return answer.put("Coupons", answer.remove("Items")).put("OtherCoupons",
                    q.containsKey("ft") || !"1".equals(q.getOrDefault("CurrentPage", "1")) ? new JSONArray() : given);
        }
        if (call.equals("WsDrawCoupon")) {
            JSONObject code = find("CouponCodes", "Code", q.get("key"));
            if (code == null || code.optBoolean("Claimed")) {
                return status(false, code == null ? "No coupon has this code" : "This code has been claimed");
            }
            JSONObject coupon = new JSONObject(code.toString()).put("LogID", next).put("UserID", user.getString("UserID")).put("State", 0);
            code.put("Claimed", true);
            coupons.put(coupon);
            return status(true, "").put("Coupon", coupon);
        }
        if (at < 0 || coupons.getJSONObject(at).getInt("State") != 1) {
            return status(false, "No such coupon waits for you");
        }
        if (call.equals("WsAcceptCoupon")) {
            coupons.getJSONObject(at).put("State", 0);
        } else {
            coupons.remove(at);
        }
        return status(true, "");
    }

    /**
     * What a way of paying (PayType 1 to 5; the pay list's 1 and 2) needs to take the payment of the user's
     * unpaid orders (TIDs, else TID; the pay list's SourceID): their order info signed with the pay key,
     * whose notify_url the payment provider calls once paid. Type 5 gets "ids|total|sign|notify_url", types 3 and 4 the
     * address of their pay page.
     */
    private JSONObject pay(Map<String, String> q, boolean list) throws Exception {
        JSONObject user = loggedIn(q);
        String ids = list ? q.getOrDefault("SourceID", "") : q.getOrDefault("TIDs", "").isEmpty() ? q.getOrDefault("TID", "") : q.get("TIDs");
        int type = Integer.parseInt(q.getOrDefault("PayType", "0"));
        if (user == null || type < 1 || type > (list ? 2 : 5)) {
            return status(false, user == null ? "Not logged in" : "No such way to pay");
        }
        double total = 0;
        for (String id : ids.split(",")) {
            JSONObject o = data.has("Orders") ? find("Orders", "OrderID", id) : null;
            if (o == null || !o.getString("UserID").equals(user.getString("UserID")) || o.optInt("State", 1) != 1) {
                return status(false, "Order " + id + " is not yours to pay");
            }
            total += o.getDouble("Total");
        }
        String notify = "http://127.0.0.1:" + PORT + "/pay/PayNotify.json?TIDs=" + ids + "&Key=" + md5(ids + PAY_KEY);
        String info = "out_trade_no=\"" + ids + "\"&subject=\"Order " + ids + "\"&total_fee=\"" + String.format("%.2f", total)
                + "\"&notify_url=\"" + notify + "\"", sign = md5(info + PAY_KEY);
        String signed = info + "&sign_type=\"MD5\"&sign=\"" + sign + "\"";
        return list ? status(true, "").put("OrderID", signed).put("VerifyKey", PAY_KEY) : status(true, "")
                .put("Data", type == 5 ? ids + "|" + String.format("%.2f", total) + "|" + sign + "|notify_url=\"" + notify + "\""
                        : type == 3 || type == 4 ? "http://127.0.0.1:" + PORT + "/web/pay.html?TIDs=" + ids : signed);
    }

    private static String md5(String text) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    /** The phone-pay plugin's file: a stand-in archive that holds only a note. */
    private static void plugin(HttpExchange exchange) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("README"));
            zip.write("Stand-in for the phone-pay plugin".getBytes(StandardCharsets.UTF_8));
        }
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    /** Stores a comment on the goods, with the pictures at these addresses. */
    private JSONObject addComment(String item, JSONObject user, String content, String replyId, JSONArray images) throws Exception {
        JSONArray comments = data.getJSONArray("Comments");
        long id = 1;
        for (int i = 0; i < comments.length(); i++) {
            id = Math.max(id, comments.getJSONObject(i).getLong("CommentID") + 1);
        }
        JSONObject c = new JSONObject().put("CommentID", id).put("ItemID", item).put("UserID", user.getString("UserID"))
                .put("Content", content).put("ReplyID", replyId).put("Images", images)
                .put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        comments.put(c);
        return c;
    }

    /** The addresses of the uploaded pictures of these ids ("3,4,"), or null if one is unknown. */
    private JSONArray pictures(String ids) {
        JSONArray urls = new JSONArray();
        for (String id : ids.split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            if (!id.matches("\\d{1,6}") || Integer.parseInt(id) < 1 || Integer.parseInt(id) > uploads.size()) {
                return null;
            }
            urls.put("http://127.0.0.1:" + PORT + "/upload/" + id);
        }
        return urls;
    }

    private JSONObject shop(Map<String, String> q) throws Exception {
        return find("Shops", "ShopID", q.get("shopId"));
    }

    /** The category group that is the category of this id or holds it. */
    private JSONObject group(long id) throws Exception {
        JSONArray groups = data.getJSONArray("Groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONObject g = groups.getJSONObject(i);
            JSONArray children = g.optJSONArray("Children");
            for (int j = 0; children != null && j < children.length(); j++) {
                if (children.getJSONObject(j).getLong("ID") == id) {
                    return g;
                }
            }
            if (g.getLong("ID") == id) {
                return g;
            }
        }
        return null;
    }

    /** A goods as the app reads it: its picture served here and the action that opens its detail. */
    private static JSONObject goods(JSONObject g) throws Exception {
        String id = g.getString("ItemID");
        return new JSONObject(g.toString()).put("ImageUrls", new JSONArray().put(img("goods" + id)).put(img("goods" + id + "-2")).put(img("goods" + id + "-3")))
                .put("Action", new JSONObject().put("ActionType", 200003).put("Title", g.getString("Title")).put("ActionParam", "&ItemID=" + id));
    }

    /** A goods as a list page's section: a product with its list price where it has one, else a plain row with its price. */
    private JSONObject section(JSONObject g) throws Exception {
        JSONObject goods = goods(g), section = new JSONObject();
        String price = String.format("%.2f", g.getJSONObject("Price").getDouble("Amount")), image = goods.getJSONArray("ImageUrls").getString(0);
        if (data.getJSONObject("ListPrices").has(g.getString("ItemID"))) {
            section.put("Product", new JSONObject().put("Type", 1).put("ImageUrl", image).put("Name", g.getString("Title")).put("Price", price)
                    .put("OriginalPrice", String.format("%.2f", data.getJSONObject("ListPrices").getDouble(g.getString("ItemID")))));
        }
        return section.put("ImageUrl", image).put("Title", g.getString("Title")).put("Summary", "¥" + price)
                .put("Actions", new JSONArray().put(goods.get("Action")));
    }

    private static String img(String name) {
        return "http://127.0.0.1:" + PORT + "/img/" + name + ".png";
    }

    /** A goods' detail page for its reader: favourites, shop, newest comments and related goods. */
    private JSONObject detail(JSONObject g, JSONObject reader) throws Exception {
        String id = g.getString("ItemID");
        JSONObject shop = find("Shops", "ShopID", g.getString("ShopID"));
        JSONArray favorites = new JSONArray(), comments = new JSONArray(), related = new JSONArray(), all = data.getJSONArray("Favorites");
        boolean favorited = false;
        for (int i = 0; i < all.length(); i++) {
            String user = all.getJSONObject(i).getString("UserID");
            if (all.getJSONObject(i).getString("ItemID").equals(id)) {
                favorited |= reader != null && user.equals(reader.getString("UserID"));
                favorites.put(favorite(user));
            }
        }
        all = data.getJSONArray("Comments");
        for (int i = all.length() - 1; i >= 0 && comments.length() < 3; i--) {
            if (all.getJSONObject(i).getString("ItemID").equals(id)) {
                comments.put(comment(all.getJSONObject(i), reader));
            }
        }
        all = data.getJSONArray("Goods");
        for (int i = 0; i < all.length() && related.length() < 3; i++) {
            JSONObject other = all.getJSONObject(i);
            if (other.getLong("CategoryID") == g.getLong("CategoryID") && !other.getString("ItemID").equals(id)) {
                related.put(new JSONObject().put("Title", other.getString("Title")).put("Action", goods(other).get("Action")));
            }
        }
        String base = "http://127.0.0.1:" + PORT;
        return goods(g).put("StatusInfo", new JSONObject().put("Success", true)).put("GroupID", g.get("CategoryID"))
                .put("SkuID", id + "-1").put("DetailUrl", base + "/web/buy.html?ItemID=" + id).put("ShowPictures", true)
                .put("Pictures", new JSONArray().put(img("desc" + id + "-1")).put(img("desc" + id + "-2")))
                .put("LinkAction", new JSONObject().put("ActionType", 200003).put("ActionParam", "&ItemID=" + id))
                .put("Favorited", favorited).put("FavoriteCount", favorites.length()).put("Favorites", favorites)
                .put("Comments", new JSONObject().put("TopicID", id).put("List", comments)).put("Related", related)
                .put("Shop", new JSONObject(shop.toString()).put("ImageUrl", base + "/weshop/shop/WsShopImage.json?shopId=" + shop.get("ShopID"))
                        .put("Action", new JSONObject().put("ActionType", 200010).put("ActionParam", "&shopId=" + shop.get("ShopID")))
                        .put("LinkAction", new JSONObject().put("ActionType", 200010).put("ActionParam", "&shopId=" + shop.get("ShopID"))));
    }

    private JSONObject favorite(String userId) throws Exception {
        return new JSONObject().put("ID", userId).put("UserID", userId).put("ImageUrl", img("user" + userId));
    }

    /** A comment as its reader sees it: the writer's name and picture, and whether the reader may delete it. */
    private JSONObject comment(JSONObject c, JSONObject reader) throws Exception {
        JSONObject writer = find("UserID", c.getString("UserID"));
        return new JSONObject(c.toString()).put("NickName", writer.getString("NickName")).put("AvatarUrl", img("user" + c.getString("UserID")))
                .put("ApprovalCount", c.optJSONArray("Approvals") == null ? 0 : c.getJSONArray("Approvals").length())
                .put("Deletable", reader != null && reader.getString("UserID").equals(c.getString("UserID")));
    }

    /** A private message as its reader sees it: its writer's name and picture, its text and time. */
    private JSONObject message(JSONObject m) throws Exception {
        return comment(new JSONObject().put("UserID", m.getString("FromID")).put("Content", m.getString("Text")).put("Time", m.getString("Time")), null);
    }

    private static JSONObject user(JSONObject u) throws Exception {
        return new JSONObject().put("UserID", u.getString("UserID")).put("NickName", u.getString("NickName")).put("AvatarUrl", img("user" + u.getString("UserID")));
    }

    /** The user's feed, newest first: products (type 3) and posts with their pictures (type 4). */
    private JSONArray posts(String userId) throws Exception {
        JSONArray posts = data.getJSONArray("Posts"), feed = new JSONArray();
        for (int i = posts.length() - 1; i >= 0; i--) {
            JSONObject p = posts.getJSONObject(i);
            if (!p.getString("UserID").equals(userId)) {
                continue;
            }
            JSONObject entry = new JSONObject().put("Type", p.getInt("Type")).put("Subtitle", p.getString("Time")).put("User", user(find("UserID", userId)));
            if (p.has("ItemID")) {
                entry.put("Product", goods(find("Goods", "ItemID", p.getString("ItemID"))));
            } else {
                JSONArray pictures = new JSONArray();
                for (int k = 1; k <= p.getInt("Pictures"); k++) {
                    pictures.put(img("post" + i + "-" + k));
                }
                entry.put("Post", new JSONObject().put("Text", p.getString("Text")).put("Flagged", p.optBoolean("Flagged"))
                        .put("ImageUrls", pictures).put("Action", p.getJSONObject("Action")));
            }
            feed.put(entry);
        }
        return feed;
    }

    /** Where the follower follows the user in the follows, or -1. */
    private int follows(String follower, String userId) throws Exception {
        JSONArray follows = data.getJSONArray("Follows");
        for (int i = 0; i < follows.length(); i++) {
            if (follows.getJSONObject(i).getString("UserID").equals(follower) && follows.getJSONObject(i).getString("FollowID").equals(userId)) {
                return i;
            }
        }
        return -1;
    }

    /** "mutual" where both follow each other, "following" where only the reader follows, else empty. */
    private String relation(String reader, String userId) throws Exception {
        return follows(reader, userId) < 0 ? "" : follows(userId, reader) < 0 ? "following" : "mutual";
    }

    /** The page of the list that CurrentPage and PageSize ask for. */
    private static JSONObject page(JSONArray list, Map<String, String> q) throws Exception {
        int size = Integer.parseInt(q.getOrDefault("PageSize", "20"));
        int from = (Integer.parseInt(q.getOrDefault("CurrentPage", "1")) - 1) * size;
        JSONArray items = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + size, list.length()); i++) {
            items.put(list.get(i));
        }
        return status(true, "").put("Items", items).put("PageInfo", new JSONObject().put("PageIndex", from / size + 1)
                .put("PageCount", (list.length() + size - 1) / size).put("TotalCount", list.length()));
    }

    /** A picture of the asked size in one colour that its name picks. */
    private static void image(HttpExchange exchange, String path, Map<String, String> q) throws Exception {
        int w = Math.min(Integer.parseInt(q.getOrDefault("w", "64")), 512), h = Math.min(Integer.parseInt(q.getOrDefault("h", "64")), 512);
        BufferedImage image = new BufferedImage(Math.max(w, 1), Math.max(h, 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() * 0x9E3779B9 >>> 24) / 255f, 0.5f, 0.85f));
        g.fillRect(0, 0, w, h);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    /**
     * A web page: the buy page of a goods' SKU (ItemID, SkuID, BuyCount) with the count's total, the pay page of orders
     * (TIDs) with their amounts, which takes no payment, or one of the seed data; empty for none.
     */
    private String web(String name, Map<String, String> q) throws Exception {
        if (name.equals("buy")) {
            JSONObject g = find("Goods", "ItemID", q.get("ItemID"));
            String count = q.getOrDefault("BuyCount", "");
            if (g == null || !q.getOrDefault("SkuID", "").equals(g.getString("ItemID") + "-1") || !count.matches("[1-9]\\d?")) {
                return "<html><body><p>No such goods</p></body></html>";
            }
            double total = g.getJSONObject("Price").getDouble("Amount") * Integer.parseInt(count);
            return "<html><body><h1>" + g.getString("Title") + "</h1><p>SKU " + q.get("SkuID") + " ×" + count + "</p><p>Total ¥"
                    + String.format("%.2f", total) + "</p></body></html>";
        }
        if (!name.equals("pay")) {
            return data.getJSONObject("Pages").optString(name);
        }
        double total = 0;
        String rows = "";
        for (String id : q.getOrDefault("TIDs", "").split(",")) {
            JSONObject o = data.has("Orders") ? find("Orders", "OrderID", id) : null;
            if (o == null) {
                return "<html><body><p>No such order</p></body></html>";
            }
            total += o.getDouble("Total");
            rows += "<p>Order " + id + " " + STATES[o.optInt("State", 1)] + ": ¥" + String.format("%.2f", o.getDouble("Total")) + "</p>";
        }
        return "<html><body><h1>Pay</h1>" + rows + "<p>Amount ¥" + String.format("%.2f", total) + "</p></body></html>";
    }

    /** A web page, or 404 for an empty one. */
    private void page(HttpExchange exchange, String html) throws Exception {
        byte[] body = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(body.length == 0 ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** A WAV sound of the asked number of seconds ("s"): a 440 Hz tone. */
    private static void tone(HttpExchange exchange, Map<String, String> q) throws Exception {
        int rate = 8000, frames = rate * Math.min(Integer.parseInt(q.getOrDefault("s", "5")), 60);
        byte[] pcm = new byte[frames];
        for (int i = 0; i < frames; i++) {
            pcm[i] = (byte) (Math.sin(2 * Math.PI * 440 * i / rate) * 60);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm), new AudioFormat(rate, 8, 1, true, false), frames),
                AudioFileFormat.Type.WAVE, out);
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, out.size());
        try (OutputStream body = exchange.getResponseBody()) {
            out.writeTo(body);
        }
    }

    /** The user of the request's login string or token, or null. */
    private JSONObject loggedIn(Map<String, String> q) {
        JSONObject user = sessions.get(q.getOrDefault("LoginStr", ""));
        return user != null ? user : sessions.get(q.getOrDefault("Token", ""));
    }

    /** Opens a session for the user: a new login string and token. */
    private JSONObject session(JSONObject user) throws Exception {
        if (!user.has("Token")) {
            user.put("LoginString", UUID.randomUUID().toString()).put("Token", UUID.randomUUID().toString());
            sessions.put(user.getString("LoginString"), user);
            sessions.put(user.getString("Token"), user);
        }
        return status(true, "").put("UserID", user.getString("UserID")).put("NickName", user.getString("NickName"))
                .put("Token", user.getString("Token"));
    }

    /** Whether version a is above version b, part by part ("1.10" above "1.9"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    private JSONObject find(String key, String value) throws Exception {
        return find("Users", key, value);
    }

    /** The first entry of the seed list whose key has this value. */
    private JSONObject find(String list, String key, String value) throws Exception {
        JSONArray entries = data.getJSONArray(list);
        for (int i = 0; i < entries.length(); i++) {
            if (entries.getJSONObject(i).optString(key).equals(value)) {
                return entries.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject status(boolean success, String message) throws Exception {
        return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
    }

    private static Map<String, String> query(String raw) throws Exception {
        Map<String, String> q = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }
}
