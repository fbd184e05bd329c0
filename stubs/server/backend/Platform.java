/*
 * Stand-in for the platform's backend (金米米 server), which cannot be had: the handler of each endpoint
 * of the app's ApiService, plus the H5 pages and the payment side's notify URL. Every answer is computed
 * from the request and from the state that earlier calls left in this instance (the seed file gives what
 * the platform publishes). Amounts are in fen (分), rates in per mille (千分之一), times in milliseconds.
 * Callers hold the instance's lock (BackendServer dispatches one request at a time per instance).
 */
package backend;

import backend.BackendServer.Req;
import backend.Model.Bank;
import backend.Model.Card;
import backend.Model.Fund;
import backend.Model.Investment;
import backend.Model.Order;
import backend.Model.Page;
import backend.Model.Picture;
import backend.Model.Plan;
import backend.Model.Prize;
import backend.Model.Repay;
import backend.Model.Article;
import backend.Model.Help;
import backend.Model.Seed;
import backend.Model.SeedRecord;
import backend.Model.User;
import backend.Model.Voucher;
import backend.Model.VoucherTemplate;
import backend.Model.Withdrawal;
import backend.Model.Won;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class Platform {

    static final long DAY = 24L * 60 * 60 * 1000;

    /** Voucher status as the app's tabs ask for it: 未使用 0, 已过期 1, 已使用 2 (MyRedBagActivity/MyCouponActivity). */
    static final int VOUCHER_UNUSED = 0;
    static final int VOUCHER_EXPIRED = 1;
    static final int VOUCHER_USED = 2;

    /** A refusal: answered as {"resultCode":code,"resultMsg":msg}. */
    static class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private final Seed seed;
    private final String base;
    private final Random random = new SecureRandom();

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Set<String> retiredTokens = new HashSet<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Voucher> vouchers = new ArrayList<>();
    private final List<Investment> investments = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final List<Fund> funds = new ArrayList<>();
    private final List<Won> wons = new ArrayList<>();
    private final Set<String> activations = new HashSet<>();
    private long nextUserId = 10001;
    private int nextVoucherId = 1;
    private int nextInvestmentId = 1;
    private int nextOrderNo = 1;

    Platform(Seed seed, String base) {
        this.seed = seed;
        this.base = base;
        for (Plan p : seed.plans) {
            for (SeedRecord rec : p.records) {
                p.nowSum += rec.money;
                if (p.nowSum >= p.amount) {
                    p.fullTime = time(rec.time);
                }
            }
        }
    }

    String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    // ======================================================================
    // start, home page, news
    // ======================================================================

    Object openScreenPic(Req r) {
        Picture pic = seed.openScreens.isEmpty() ? null : seed.openScreens.get(0);
        for (Picture p : seed.openScreens) {
            if (p.position.equals(r.str("position"))) {
                pic = p;
            }
        }
        if (pic == null) {
            throw new Refusal("1", "暂无开屏图片");
        }
        return ok(obj("picture", abs(pic.picture), "url", abs(pic.url)));
    }

    Object updateCheck(Req r) {
        return ok(obj("version", seed.appVersion.version, "detail", seed.appVersion.detail,
                "url", base + "download/" + seed.appVersion.file));
    }

    Object toutiaoActivate(Req r) {
        boolean first = activations.add(r.str("muid") + "/" + r.str("idfa"));
        return ok(first ? "激活成功" : "已激活", null);
    }

    Object bannerList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Picture p : seed.banners) {
            if (p.position.equals(r.str("position"))) {
                list.add(obj("picture", abs(p.picture), "url", abs(p.url), "title", p.title));
            }
        }
        return ok(list);
    }

    Object newsList(Req r) {
        return ok(page(articleItems(seed.news), r));
    }

    Object noticeList(Req r) {
        return ok(page(articleItems(seed.notices), r));
    }

    Object newsDetails(Req r) {
        return ok(articleDetail(article(seed.news, r.str("id"), "该资讯不存在")));
    }

    Object noticeDetails(Req r) {
        return ok(articleDetail(article(seed.notices, r.str("id"), "该公告不存在")));
    }

    Object helpList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Help h : seed.helps) {
            list.add(obj("title", h.title, "content", h.content));
        }
        return ok(page(list, r));
    }

    Object invitFriend(Req r) {
        return ok(obj("url", base + "h5/invitFriend", "title", seed.invite.title, "detail", seed.invite.detail));
    }

    private List<Object> articleItems(List<Article> articles) {
        List<Article> sorted = new ArrayList<>(articles);
        Collections.sort(sorted, (a, b) -> Long.compare(time(b.updatedTime), time(a.updatedTime)));
        List<Object> list = new ArrayList<>();
        for (Article a : sorted) {
            list.add(obj("id", a.id, "title", a.title, "subTitle", a.subTitle, "coverImage", abs(a.coverImage),
                    "updatedTime", time(a.updatedTime)));
        }
        return list;
    }

    private Article article(List<Article> articles, String id, String missing) {
        for (Article a : articles) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        throw new Refusal("1", missing);
    }

    private Map<String, Object> articleDetail(Article a) {
        return obj("title", a.title, "content", a.content, "updatedTime", time(a.updatedTime));
    }

    // ======================================================================
    // plans and investing
    // ======================================================================

    Object plans(Req r) {
        String type = r.str("type");
        List<Object> list = new ArrayList<>();
        for (Plan p : sortedPlans()) {
            if (type.isEmpty() || String.valueOf(p.type).equals(type)) {
                list.add(planItem(p));
            }
        }
        return ok(page(list, r));
    }

    Object planNotNew(Req r) {
        List<Object> list = new ArrayList<>();
        for (Plan p : sortedPlans()) {
            if (p.type != 1) {
                list.add(planItem(p));
            }
        }
        return ok(page(list, r));
    }

    Object plandetail(Req r) {
        return ok(planDetail(plan(r.str("planId"))));
    }

    Object planInvestments(Req r) {
        Plan p = plan(r.str("planId"));
        List<Object[]> rows = new ArrayList<>();
        for (SeedRecord rec : p.records) {
            rows.add(new Object[]{rec.phone, (long) rec.money, time(rec.time)});
        }
        for (Investment inv : investments) {
            if (inv.planId == p.id) {
                rows.add(new Object[]{inv.phone, inv.money, inv.createdTime});
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            Object[] row = rows.get(i);
            list.add(obj("name", maskPhone((String) row[0]), "money", row[1], "createdTime", row[2]));
        }
        return ok(page(list, r));
    }

    Object planJoin(Req r) {
        User u = auth(r);
        Plan p = plan(r.str("planId"));
        checkPayPassword(u, r.str("fmtransactionPassword").isEmpty()
                ? r.str("transactionPassword") : r.str("fmtransactionPassword"));
        if (planState(p) != 0) {
            throw new Refusal("1", "该计划已满标");
        }
        long money = r.lng("money");
        if (money <= 0) {
            throw new Refusal("1", "请输入正确的投资金额");
        }
        if (money > p.amount - p.nowSum) {
            throw new Refusal("1", "投资金额不能大于剩余可投金额");
        }
        if (money < p.minAmount) {
            throw new Refusal("1", "投资金额不能小于起投金额");
        }
        if (p.maxAmount > 0 && money > p.maxAmount) {
            throw new Refusal("1", "投资金额不能大于最大可投金额");
        }
        long now = System.currentTimeMillis();
        List<Voucher> packets = chosenVouchers(u, 0, r, "bonusId", "activityBonusId", "v51BonusId");
        List<Voucher> coupons = chosenVouchers(u, 2, r, "promotionId", "v511promotionId");
        if (coupons.size() > 1) {
            throw new Refusal("1", "每次投资只能使用一张加息券");
        }
        long pocket = 0;
        for (Voucher v : packets) {
            if (!usable(v, money, p, now)) {
                throw new Refusal("1", "红包不可用");
            }
            pocket += v.value;
        }
        int raising = 0;
        for (Voucher v : coupons) {
            if (!usable(v, money, p, now)) {
                throw new Refusal("1", "加息券不可用");
            }
            raising += v.value;
        }
        if (pocket >= money) {
            throw new Refusal("1", "红包金额不能大于投资金额");
        }
        if (u.balance < money - pocket) {
            throw new Refusal("1", "账户余额不足");
        }

        for (Voucher v : packets) {
            v.used = true;
        }
        for (Voucher v : coupons) {
            v.used = true;
        }
        if (pocket > 0) {
            u.balance += pocket;
            fund(u, 6, 1, pocket, now);
        }
        u.balance -= money;
        fund(u, 0, 0, money, now);
        Investment inv = new Investment();
        inv.id = nextInvestmentId++;
        inv.userId = u.id;
        inv.phone = u.phone;
        inv.planId = p.id;
        inv.money = money;
        inv.pocketMoney = pocket;
        inv.raisingRates = raising;
        inv.createdTime = now;
        investments.add(inv);
        p.nowSum += money;
        if (p.nowSum >= p.amount) {
            p.fullTime = now;
        }
        return ok("投资成功", planDetail(p));
    }

    Object canusevouchers(Req r) {
        User u = auth(r);
        Plan p = r.str("planId").isEmpty() ? null : plan(r.str("planId"));
        long amount = r.lng("amount");
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Voucher v : userVouchers(u, r.integer("type"))) {
            if (usable(v, amount, p, now)) {
                list.add(voucherItem(v, now));
            }
        }
        return ok(page(list, r));
    }

    Object vouchers(Req r) {
        User u = auth(r);
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (Voucher v : userVouchers(u, r.integer("type"))) {
            if (!r.has("status") || voucherStatus(v, now) == r.integer("status")) {
                list.add(voucherItem(v, now));
            }
        }
        return ok(page(list, r));
    }

    private List<Plan> sortedPlans() {
        List<Plan> sorted = new ArrayList<>(seed.plans);
        Collections.sort(sorted, (a, b) -> {
            int byState = Integer.compare(planState(a), planState(b));
            return byState != 0 ? byState : Integer.compare(a.id, b.id);
        });
        return sorted;
    }

    private Plan plan(String id) {
        for (Plan p : seed.plans) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        throw new Refusal("1", "该计划不存在");
    }

    /** 0 募集中, 1 还款中 (full), 2 已还款 (full and its term is over). */
    private int planState(Plan p) {
        if (p.nowSum < p.amount) {
            return 0;
        }
        return System.currentTimeMillis() < termEnd(p.fullTime, p) ? 1 : 2;
    }

    private Map<String, Object> planItem(Plan p) {
        return obj("id", p.id, "name", p.name, "type", p.type, "typeName", p.typeName, "state", planState(p),
                "rate", p.rate, "rasingRate", p.rasingRate, "staging", p.staging, "stagingUnit", p.stagingUnit,
                "amount", p.amount, "nowSum", p.nowSum, "minAmount", p.minAmount,
                "newerVoucherValue", welcomeRedPackets(), "cashback", p.cashback);
    }

    private Map<String, Object> planDetail(Plan p) {
        List<Object> images = new ArrayList<>();
        for (String img : p.images) {
            images.add(obj("url", abs(img)));
        }
        return obj("planId", p.id, "name", p.name, "type", p.type, "typeName", p.typeName, "state", planState(p),
                "rate", p.rate, "rasingRate", p.rasingRate, "staging", p.staging, "stagingUnit", p.stagingUnit,
                "rateType", p.rateType, "repaymentType", p.repaymentType, "amount", p.amount, "nowSum", p.nowSum,
                "minAmount", p.minAmount, "maxAmount", p.maxAmount, "specialPlan", p.specialPlan,
                "purchaseTime", time(p.purchaseTime), "newInvestorRule", p.newInvestorRule,
                "cashback", p.cashback, "images", images);
    }

    private int welcomeRedPackets() {
        int sum = 0;
        for (VoucherTemplate t : seed.welcomeVouchers) {
            if (t.type == 0) {
                sum += t.value;
            }
        }
        return sum;
    }

    private static int termDays(Plan p) {
        return "month".equals(p.stagingUnit) ? p.staging * 30 : p.staging;
    }

    private static long termEnd(long start, Plan p) {
        return "month".equals(p.stagingUnit) ? addMonths(start, p.staging) : start + p.staging * DAY;
    }

    private static long addMonths(long start, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(Calendar.MONTH, months);
        return c.getTimeInMillis();
    }

    // ---- vouchers (红包 type 0, 加息券 type 2) ----

    private List<Voucher> userVouchers(User u, int type) {
        List<Voucher> list = new ArrayList<>();
        for (int i = vouchers.size() - 1; i >= 0; i--) {
            Voucher v = vouchers.get(i);
            if (v.userId == u.id && v.type == type) {
                list.add(v);
            }
        }
        return list;
    }

    private List<Voucher> chosenVouchers(User u, int type, Req r, String... fields) {
        Set<String> ids = new LinkedHashSet<>();
        for (String f : fields) {
            String id = r.str(f);
            if (!id.isEmpty() && !id.equals("0")) {
                ids.add(id);
            }
        }
        List<Voucher> list = new ArrayList<>();
        for (String id : ids) {
            Voucher found = null;
            for (Voucher v : vouchers) {
                if (String.valueOf(v.id).equals(id) && v.userId == u.id && v.type == type) {
                    found = v;
                }
            }
            if (found == null) {
                throw new Refusal("1", type == 0 ? "红包不存在" : "加息券不存在");
            }
            list.add(found);
        }
        return list;
    }

    private static int voucherStatus(Voucher v, long now) {
        return v.used ? VOUCHER_USED : now > v.expiredTime ? VOUCHER_EXPIRED : VOUCHER_UNUSED;
    }

    private static boolean usable(Voucher v, long amount, Plan p, long now) {
        return voucherStatus(v, now) == VOUCHER_UNUSED && now >= v.beginTime && amount >= v.condition
                && (p == null || termDays(p) >= v.restricta);
    }

    private static Map<String, Object> voucherItem(Voucher v, long now) {
        return obj("id", v.id, "name", v.name, "itemType", v.itemType, "voucherValue", v.value,
                "voucherCondition", v.condition, "restricta", v.restricta, "beginTime", v.beginTime,
                "expiredTime", v.expiredTime, "status", voucherStatus(v, now));
    }

    private void giveVoucher(User u, VoucherTemplate t, long now) {
        Voucher v = new Voucher();
        v.id = nextVoucherId++;
        v.userId = u.id;
        v.name = t.name;
        v.type = t.type;
        v.itemType = t.itemType;
        v.value = t.value;
        v.condition = t.condition;
        v.restricta = t.restricta;
        v.beginTime = now;
        v.expiredTime = now + t.days * DAY;
        vouchers.add(v);
    }

    // ======================================================================
    // account: register, login, passwords, real name and bank card
    // ======================================================================

    Object userCheck(Req r) {
        return ok(obj("registered", userByPhone(r.str("phone")) != null));
    }

    Object smsRegister(Req r) {
        String phone = checkPhone(r.str("phone"));
        if (userByPhone(phone) != null) {
            throw new Refusal("1", "该手机号已注册");
        }
        return ok(sendSms(phone), null);
    }

    Object register(Req r) {
        String phone = checkPhone(r.str("phone"));
        if (userByPhone(phone) != null) {
            throw new Refusal("1", "该手机号已注册");
        }
        String password = checkNewPassword(r.str("password"));
        User inviter = null;
        if (!r.str("inviteCode").isEmpty()) {
            for (User other : users) {
                if (other.recommendCode.equalsIgnoreCase(r.str("inviteCode"))) {
                    inviter = other;
                }
            }
            if (inviter == null) {
                throw new Refusal("1", "邀请码不存在");
            }
        }
        useSms(phone, r.str("verifyCode"));
        long now = System.currentTimeMillis();
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.password = password;
        u.recommendCode = "JM" + u.id;
        u.recommendUser = inviter == null ? null : inviter.phone;
        u.createdTime = now;
        users.add(u);
        newToken(u);
        for (VoucherTemplate t : seed.welcomeVouchers) {
            giveVoucher(u, t, now);
        }
        return ok("注册成功", obj("userId", u.id, "token", u.token, "from", r.str("from"), "phone", u.phone,
                "recommendCode", u.recommendCode, "recommendUser", u.recommendUser, "role", 1, "sex", 0,
                "status", 1, "hasTradePassword", false, "hasBankCard", false, "hasCardId", false));
    }

    Object login(Req r) {
        User u = userByPhone(r.str("phone"));
        if (u == null) {
            throw new Refusal("1", "该手机号未注册");
        }
        if (!u.password.equals(r.str("password"))) {
            throw new Refusal("1", "密码错误");
        }
        newToken(u);
        Map<String, Object> info = obj("userId", u.id, "phone", u.phone, "realName", u.realName,
                "idCard", u.idCard, "recommendCode", u.recommendCode, "recommendUser", u.recommendUser, "sex", 0);
        return ok("登录成功", obj("user", obj("role", 1, "status", 1), "userInfo", info,
                "userAuth", obj("token", u.token), "hasTradePassword", u.payPassword != null,
                "hasBankCard", !u.cards.isEmpty(), "hasCardId", u.realName != null));
    }

    Object smsfindpwd(Req r) {
        String phone = checkPhone(r.str("phone"));
        if (userByPhone(phone) == null) {
            throw new Refusal("1", "该手机号未注册");
        }
        return ok(sendSms(phone), null);
    }

    Object findpwd(Req r) {
        User u = userByPhone(r.str("phone"));
        if (u == null) {
            throw new Refusal("1", "该手机号未注册");
        }
        String code = r.str("verifyCode");
        String password = r.str("password");
        checkNewPassword(password);
        useSms(u.phone, code);
        u.password = password;
        return ok("密码重置成功", null);
    }

    Object updatePassword(Req r) {
        User u = auth(r);
        if (!u.password.equals(r.str("password"))) {
            throw new Refusal("1", "原密码错误");
        }
        u.password = checkNewPassword(r.str("passwordNew"));
        return ok("登录密码修改成功", null);
    }

    Object smsTrade(Req r) {
        User u = auth(r);
        return ok(sendSms(u.phone), null);
    }

    Object tradepwd(Req r) {
        User u = auth(r);
        String pwd = r.str("paypwd");
        if (!pwd.matches("\\d{6}")) {
            throw new Refusal("1", "交易密码为6位数字");
        }
        useSms(u.phone, r.str("verifyCode"));
        u.payPassword = pwd;
        return ok("交易密码设置成功", null);
    }

    Object getUserInfo(Req r) {
        User u = auth(r);
        return ok(obj("hasCardId", u.realName != null, "hasBankCard", !u.cards.isEmpty(),
                "hasTradePassword", u.payPassword != null));
    }

    Object userLogout(Req r) {
        User u = auth(r);
        tokens.remove(u.token);
        u.token = null;
        return ok("退出成功", null);
    }

    Object getRealName(Req r) {
        User u = auth(r);
        return ok(obj("realName", u.realName, "idCard", u.idCard));
    }

    Object userAndCardBind(Req r) {
        User u = auth(r);
        String name = r.str("happyName");
        String idCard = r.str("identityNumber").toUpperCase();
        if (name.isEmpty()) {
            throw new Refusal("1", "请输入真实姓名");
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new Refusal("1", "身份证号码格式不正确");
        }
        if (u.realName != null && (!u.realName.equals(name) || !u.idCard.equals(idCard))) {
            throw new Refusal("1", "姓名或身份证号与实名认证信息不一致");
        }
        Bank bank = bank(r.str("bankCode"));
        if (bank == null) {
            throw new Refusal("1", "请选择开户银行");
        }
        String number = r.str("card").replace(" ", "");
        if (!number.matches("\\d{12,19}")) {
            throw new Refusal("1", "银行卡号格式不正确");
        }
        for (Card c : u.cards) {
            if (c.cardNumber.equals(number)) {
                throw new Refusal("1", "该银行卡已绑定");
            }
        }
        Card card = new Card();
        card.bankCode = bank.bankCode;
        card.bankName = r.str("bankName").isEmpty() ? bank.bankName : r.str("bankName");
        card.cardNumber = number;
        card.province = r.str("happyProvince");
        card.city = r.str("happyCity");
        card.area = r.str("happyArea");
        u.realName = name;
        u.idCard = idCard;
        u.cards.add(card);
        return ok("实名认证并绑卡成功", null);
    }

    Object bankList(Req r) {
        List<Object> list = new ArrayList<>();
        for (Bank b : seed.banks) {
            list.add(obj("bankCode", b.bankCode, "bankName", b.bankName));
        }
        return ok(list);
    }

    Object getBindcards(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (Card c : u.cards) {
            Bank b = bank(c.bankCode);
            String n = c.cardNumber;
            list.add(obj("realName", u.realName, "idCard", u.idCard, "bankName", c.bankName, "bankCode", c.bankCode,
                    "cardNumber", n.substring(0, 4) + " **** **** " + n.substring(n.length() - 4),
                    "currentLimit", b.currentLimit, "dayLimit", b.dayLimit));
        }
        return ok(list);
    }

    private User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private Bank bank(String code) {
        for (Bank b : seed.banks) {
            if (b.bankCode.equals(code)) {
                return b;
            }
        }
        return null;
    }

    private static String checkPhone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("1", "请输入正确的手机号");
        }
        return phone;
    }

    private static String checkNewPassword(String password) {
        if (password.length() < 6 || password.length() > 16) {
            throw new Refusal("1", "密码长度为6-16位");
        }
        return password;
    }

    private String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // This stub only prints the code to standard output, unlike the platform's backend, which
        // sends it to the phone as a text message; useSms then checks the code against the one
        // saved on the line above.
        System.out.println("[backend] SMS to " + phone + ": 您的验证码是 " + code);
        return "验证码已发送";
    }

    private void useSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Refusal("1", "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private void newToken(User u) {
        if (u.token != null) {
            tokens.remove(u.token);
            retiredTokens.add(u.token);
        }
        u.token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(u.token, u);
    }

    /** The user the token belongs to; a missing, old or foreign token answers "2" (LOGIN_OUT_OTHERPLACE). */
    private User auth(Req r) {
        String token = r.str("token");
        User u = tokens.get(token);
        if (u == null) {
            throw new Refusal("2", retiredTokens.contains(token)
                    ? "您的账号已在其他设备登录，请重新登录" : "登录已失效，请重新登录");
        }
        if (!r.str("userId").isEmpty() && !r.str("userId").equals(String.valueOf(u.id))) {
            throw new Refusal("2", "登录已失效，请重新登录");
        }
        settle(u);
        return u;
    }

    private void checkPayPassword(User u, String given) {
        if (u.payPassword == null) {
            throw new Refusal("1", "请先设置交易密码");
        }
        if (!u.payPassword.equals(given)) {
            throw new Refusal("1", "交易密码错误");
        }
    }

    // ======================================================================
    // money: balance, top up, withdraw, records, repayments
    // ======================================================================

    Object accountInfo(Req r) {
        User u = auth(r);
        long now = System.currentTimeMillis();
        long frozen = 0;
        long repaying = 0;
        for (Investment inv : userInvestments(u)) {
            List<Repay> schedule = schedule(inv);
            if (schedule == null) {
                frozen += inv.money;
                continue;
            }
            for (Repay rp : schedule.subList(inv.paidPeriods, schedule.size())) {
                repaying += rp.corpus + rp.interest + rp.raisingInterest;
            }
        }
        int pockets = 0;
        for (Voucher v : userVouchers(u, 0)) {
            pockets += voucherStatus(v, now) == VOUCHER_UNUSED ? 1 : 0;
        }
        int rates = 0;
        for (Voucher v : userVouchers(u, 2)) {
            rates += voucherStatus(v, now) == VOUCHER_UNUSED ? 1 : 0;
        }
        return ok(obj("money", u.balance, "freezingMoney", frozen, "repaying", repaying,
                "pocket", pockets, "rates", rates));
    }

    /** Makes an order for the payment side; only its POST to backUrl (fuiou/notify) credits the balance. */
    Object rechargeAndroid(Req r) {
        User u = auth(r);
        if (u.cards.isEmpty()) {
            throw new Refusal("1", "请先实名认证并绑定银行卡");
        }
        checkPayPassword(u, r.str("tradePassword"));
        long amt = r.lng("money");
        Card card = u.cards.get(0);
        Bank bank = bank(card.bankCode);
        if (amt < 10000) {
            throw new Refusal("1", "充值金额不得少于100元");
        }
        if (amt > bank.currentLimit) {
            throw new Refusal("1", "超过单笔充值限额");
        }
        long now = System.currentTimeMillis();
        long today = amt;
        for (Order o : orders) {
            if (o.userId == u.id && o.state == 1 && sameDay(o.createdTime, now)) {
                today += o.amt;
            }
        }
        if (today > bank.dayLimit) {
            throw new Refusal("1", "超过每日充值限额");
        }
        Order o = new Order();
        o.orderId = "JM" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + String.format("%04d", nextOrderNo++);
        o.userId = u.id;
        o.amt = amt;
        o.createdTime = now;
        orders.add(o);
        return ok("下单成功", obj("orderId", o.orderId, "key", seed.fuiou.key, "mchntCd", seed.fuiou.mchntCd,
                "amt", String.valueOf(amt), "userId", String.valueOf(u.id), "cardNo", card.cardNumber,
                "idcardType", "0", "idno", u.idCard, "userName", u.realName,
                "backUrl", base + "fuiou/notify", "payType", seed.fuiou.payType));
    }

    /** The payment side's notice (POST orderId, amt, responseCode); answers plain text. */
    String fuiouNotify(Req r) {
        Order o = null;
        for (Order each : orders) {
            if (each.orderId.equals(r.str("orderId"))) {
                o = each;
            }
        }
        if (o == null) {
            return "FAIL no such order";
        }
        if (o.state != 0) {
            return "FAIL order already " + (o.state == 1 ? "paid" : "failed");
        }
        if (!String.valueOf(o.amt).equals(r.str("amt"))) {
            return "FAIL amt does not match the order";
        }
        if (!"0000".equals(r.str("responseCode"))) {
            o.state = 2;
            return "SUCCESS order " + o.orderId + " failed";
        }
        o.state = 1;
        User u = userById(o.userId);
        u.balance += o.amt;
        fund(u, 1, 1, o.amt, System.currentTimeMillis());
        return "SUCCESS";
    }

    Object withdrawFee(Req r) {
        auth(r);
        long money;
        try {
            money = new BigDecimal(r.str("money")).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (NumberFormatException e) {
            throw new Refusal("1", "请输入正确的提现金额");
        }
        return ok(obj("fee", fee(money)));
    }

    /** Lowers the balance by the amount; the fee comes out of it (the app shows 实际到账 = amount - fee). */
    Object withdraw(Req r) {
        User u = auth(r);
        if (u.cards.isEmpty()) {
            throw new Refusal("1", "请先实名认证并绑定银行卡");
        }
        checkPayPassword(u, r.str("tradePassword"));
        long money = r.lng("money");
        if (money < 10000) {
            throw new Refusal("1", "提现金额不得少于100元");
        }
        if (money > u.balance) {
            throw new Refusal("1", "账户余额不足");
        }
        long fee = fee(money);
        long now = System.currentTimeMillis();
        u.balance -= money;
        Withdrawal w = new Withdrawal();
        w.userId = u.id;
        w.money = money;
        w.fee = fee;
        w.state = 1;
        w.createdTime = now;
        withdrawals.add(w);
        fund(u, 3, 0, money, now);
        return ok("提现成功，实际到账" + yuan(money - fee) + "元", null);
    }

    Object rechargeList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id) {
                list.add(obj("money", o.amt, "state", o.state, "createdTime", o.createdTime));
            }
        }
        return ok(page(list, r));
    }

    Object withdrawList(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = withdrawals.get(i);
            if (w.userId == u.id) {
                list.add(obj("money", w.money, "fee", w.fee, "state", w.state, "createdTime", w.createdTime));
            }
        }
        return ok(page(list, r));
    }

    Object tradeRecords(Req r) {
        User u = auth(r);
        List<Fund> mine = new ArrayList<>();
        for (int i = funds.size() - 1; i >= 0; i--) {
            Fund f = funds.get(i);
            if (f.userId == u.id && inDates(f.createdTime, r)) {
                mine.add(f);
            }
        }
        Collections.sort(mine, (a, b) -> Long.compare(b.createdTime, a.createdTime));
        List<Object> list = new ArrayList<>();
        for (Fund f : mine) {
            list.add(obj("state", f.state, "outOrIn", f.outOrIn, "money", f.money, "balance", f.balance,
                    "createdTime", f.createdTime));
        }
        return ok(page(list, r));
    }

    /** state: "" all, 0 募集中 (money frozen), 1 回款中, 2 已回款. */
    Object userinvestments(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        List<Investment> mine = userInvestments(u);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Investment inv = mine.get(i);
            if ((r.str("state").isEmpty() || r.str("state").equals(String.valueOf(investmentState(inv))))
                    && inDates(inv.createdTime, r)) {
                Plan p = plan(String.valueOf(inv.planId));
                list.add(obj("planId", p.id, "name", p.name, "type", p.type, "money", inv.money,
                        "pocketMoney", inv.pocketMoney, "raisingRates", inv.raisingRates, "createdTime", inv.createdTime));
            }
        }
        return ok(page(list, r));
    }

    /** status: 1 待回款, 2 已回款, "" all. */
    Object repays(Req r) {
        User u = auth(r);
        final String status = r.str("status");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Investment inv : userInvestments(u)) {
            List<Repay> schedule = schedule(inv);
            if (schedule == null) {
                continue;
            }
            String name = plan(String.valueOf(inv.planId)).name;
            for (Repay rp : schedule) {
                boolean paid = rp.period <= inv.paidPeriods;
                if ((status.isEmpty() || status.equals(paid ? "2" : "1")) && inDates(rp.repayDay, r)) {
                    list.add(obj("name", name, "corpus", rp.corpus, "interest", rp.interest,
                            "raisingInterest", rp.raisingInterest, "repayDay", rp.repayDay,
                            "time", rp.repayDay, "period", rp.period, "length", rp.length));
                }
            }
        }
        Collections.sort(list, (a, b) -> {
            int c = Long.compare((Long) a.get("repayDay"), (Long) b.get("repayDay"));
            return "2".equals(status) ? -c : c;
        });
        return ok(page(new ArrayList<Object>(list), r));
    }

    Object totalData(Req r) {
        User u = auth(r);
        long corpus = 0;
        long interest = 0;
        for (Investment inv : userInvestments(u)) {
            List<Repay> schedule = schedule(inv);
            if (schedule != null) {
                for (Repay rp : schedule.subList(0, inv.paidPeriods)) {
                    corpus += rp.corpus;
                    interest += rp.interest + rp.raisingInterest;
                }
            }
        }
        return ok(obj("repayedCorpus", corpus, "repayedInterest", interest));
    }

    private User userById(long id) {
        for (User u : users) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    private List<Investment> userInvestments(User u) {
        List<Investment> list = new ArrayList<>();
        for (Investment inv : investments) {
            if (inv.userId == u.id) {
                list.add(inv);
            }
        }
        return list;
    }

    private int investmentState(Investment inv) {
        List<Repay> schedule = schedule(inv);
        return schedule == null ? 0 : inv.paidPeriods < schedule.size() ? 1 : 2;
    }

    /**
     * The repayment schedule of an investment, or null while its interest has not started (the plan is
     * still raising and computes interest from when it is full: rateType 1 T+0, 2 T+1; rateType 0 from the
     * investment). Interest = money x (rate) x term, per year (365 days / 12 months), floored to fen;
     * repaymentType 1 on a month plan pays the interest monthly and the principal with the last period.
     */
    private List<Repay> schedule(Investment inv) {
        Plan p = plan(String.valueOf(inv.planId));
        long start;
        if (p.rateType == 0) {
            start = inv.createdTime;
        } else if (p.fullTime == 0) {
            return null;
        } else {
            start = p.fullTime + (p.rateType == 2 ? DAY : 0);
        }
        boolean months = "month".equals(p.stagingUnit);
        int n = months && p.repaymentType == 1 ? p.staging : 1;
        long perYear = months ? 12 : 365;
        long interest = inv.money * p.rate * p.staging / (1000 * perYear);
        long raising = inv.money * (p.rasingRate + inv.raisingRates) * p.staging / (1000 * perYear);
        List<Repay> list = new ArrayList<>();
        for (int i = 1; i <= n; i++) {
            Repay rp = new Repay();
            rp.period = i;
            rp.length = n;
            rp.corpus = i == n ? inv.money : 0;
            rp.interest = i == n ? interest - interest / n * (n - 1) : interest / n;
            rp.raisingInterest = i == n ? raising - raising / n * (n - 1) : raising / n;
            rp.repayDay = n == 1 ? termEnd(start, p) : addMonths(start, i);
            list.add(rp);
        }
        return list;
    }

    /** Pays back to the balance every period of the user's schedules that is due. */
    private void settle(User u) {
        long now = System.currentTimeMillis();
        for (Investment inv : userInvestments(u)) {
            List<Repay> schedule = schedule(inv);
            while (schedule != null && inv.paidPeriods < schedule.size()
                    && schedule.get(inv.paidPeriods).repayDay <= now) {
                Repay rp = schedule.get(inv.paidPeriods++);
                long amount = rp.corpus + rp.interest + rp.raisingInterest;
                u.balance += amount;
                fund(u, 5, 1, amount, rp.repayDay);
            }
        }
    }

    private void fund(User u, int state, int outOrIn, long money, long time) {
        Fund f = new Fund();
        f.userId = u.id;
        f.state = state;
        f.outOrIn = outOrIn;
        f.money = money;
        f.balance = u.balance;
        f.createdTime = time;
        funds.add(f);
    }

    private long fee(long money) {
        return Math.max(seed.withdrawFee.minFee, money * seed.withdrawFee.rate / 1000);
    }

    // ======================================================================
    // lucky draw
    // ======================================================================

    /** resultData: the draws left, one per investment made. */
    Object isHasChance(Req r) {
        User u = auth(r);
        return ok(chances(u));
    }

    Object getLuckDraw(Req r) {
        User u = auth(r);
        if (chances(u) <= 0) {
            throw new Refusal("3", "您还没有抽奖机会，投资一笔即可获得一次抽奖机会");
        }
        int total = 0;
        for (Prize p : seed.prizes) {
            total += p.weight;
        }
        int roll = random.nextInt(total);
        int index = 0;
        while (roll >= seed.prizes.get(index).weight) {
            roll -= seed.prizes.get(index++).weight;
        }
        Prize prize = seed.prizes.get(index);
        long now = System.currentTimeMillis();
        u.draws++;
        if (!prize.blank) {
            Won w = new Won();
            w.userId = u.id;
            w.phone = u.phone;
            w.name = prize.name;
            w.createdTime = now;
            wons.add(w);
        }
        if (prize.voucher != null) {
            giveVoucher(u, prize.voucher, now);
        }
        return ok(prize.blank ? "谢谢参与" : "恭喜您获得" + prize.name, obj("index", index, "name", prize.name));
    }

    Object getPrize(Req r) {
        User u = auth(r);
        List<Object> list = new ArrayList<>();
        for (int i = wons.size() - 1; i >= 0; i--) {
            if (wons.get(i).userId == u.id) {
                list.add(obj("name", wons.get(i).name, "createdTime", wons.get(i).createdTime));
            }
        }
        return ok(list);
    }

    Object getAllPrize(Req r) {
        List<Object> list = new ArrayList<>();
        for (int i = wons.size() - 1; i >= 0 && list.size() < 50; i--) {
            list.add(obj("phone", maskPhone(wons.get(i).phone), "name", wons.get(i).name));
        }
        return ok(list);
    }

    private int chances(User u) {
        return userInvestments(u).size() - u.draws;
    }

    // ======================================================================
    // H5 pages (Constans.BASE_URL + Constans.NEWS + id, ...)
    // ======================================================================

    /** The HTML of an H5 page, or null when there is no such page. */
    String page(String path, Req r) {
        if (path.equals("h5/news") || path.equals("h5/notices")) {
            Article a = article(path.equals("h5/news") ? seed.news : seed.notices, r.str("id"), "");
            return html(a.title, "<p class=\"time\">" + esc(a.updatedTime) + "</p>" + para(a.content));
        }
        if (path.equals("h5/projectDetail") || path.equals("h5/guaranteeInfo")) {
            Plan p = plan(r.str("planId"));
            if (path.equals("h5/guaranteeInfo")) {
                return html(p.name + " 保障信息", para(p.guarantee));
            }
            String unit = "month".equals(p.stagingUnit) ? "个月" : "天";
            return html(p.name + " 项目详情", "<table>"
                    + row("项目类型", p.typeName)
                    + row("预期年化", (p.rate + p.rasingRate) / 10.0 + "%")
                    + row("项目期限", p.staging + unit)
                    + row("项目总额", yuan(p.amount) + "元")
                    + row("剩余可投", yuan(p.amount - p.nowSum) + "元")
                    + row("起投金额", yuan(p.minAmount) + "元")
                    + row("限投金额", yuan(p.maxAmount) + "元")
                    + row("计息方式", new String[]{"即投计息", "满标T+0计息", "满标T+1计息"}[p.rateType])
                    + row("还款方式", p.repaymentType == 1 ? "按月付息到期还本" : "到期一次性还本付息")
                    + row("开始时间", p.purchaseTime)
                    + row("项目状态", new String[]{"募集中", "还款中", "已还款"}[planState(p)])
                    + "</table>");
        }
        Page page = null;
        for (Page each : seed.pages) {
            if (each.path.equals(path)) {
                page = each;
            }
        }
        if (page == null) {
            return null;
        }
        StringBuilder body = new StringBuilder(para(page.content));
        if (path.equals("h5/informationDisclosure")) {
            long invested = 0;
            int count = 0;
            for (Plan p : seed.plans) {
                invested += p.nowSum;
                count += p.records.size();
            }
            count += investments.size();
            body.append("<table>").append(row("注册用户", users.size() + "人"))
                    .append(row("累计成交", yuan(invested) + "元")).append(row("累计投资笔数", count + "笔"))
                    .append(row("在售项目", countRaising() + "个")).append("</table>");
        } else if (path.equals("h5/newGuestWelfare")) {
            body.append("<ul>");
            for (VoucherTemplate t : seed.welcomeVouchers) {
                body.append("<li>").append(esc(t.name)).append("：").append(t.type == 0
                        ? yuan(t.value) + "元" : t.value / 10.0 + "%").append("，投资满").append(yuan(t.condition))
                        .append("元可用，有效期").append(t.days).append("天</li>");
            }
            body.append("</ul><p><a href=\"javascript:android.goRegister('')\">立即注册</a> ")
                    .append("<a href=\"javascript:android.goTouzi('')\">去投资</a></p>");
        } else if (path.equals("h5/withdrawRule")) {
            body.append("<p>提现手续费：提现金额的").append(seed.withdrawFee.rate / 10.0).append("%，最低")
                    .append(yuan(seed.withdrawFee.minFee)).append("元，从提现金额中扣除。</p>");
        } else if (path.equals("h5/luckyDraw")) {
            body.append("<ol>");
            for (Prize p : seed.prizes) {
                body.append("<li>").append(esc(p.name)).append("</li>");
            }
            body.append("</ol>");
        }
        return html(page.title, body.toString());
    }

    private int countRaising() {
        int n = 0;
        for (Plan p : seed.plans) {
            n += planState(p) == 0 ? 1 : 0;
        }
        return n;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String para(String text) {
        StringBuilder sb = new StringBuilder();
        for (String line : (text == null ? "" : text).split("\n")) {
            sb.append("<p>").append(esc(line)).append("</p>");
        }
        return sb.toString();
    }

    private static String row(String name, String value) {
        return "<tr><td>" + esc(name) + "</td><td>" + esc(value) + "</td></tr>";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ======================================================================
    // helpers
    // ======================================================================

    static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    static Map<String, Object> ok(String msg, Object data) {
        return answer("0", msg, data);
    }

    static Map<String, Object> answer(String code, String msg, Object data) {
        return obj("resultCode", code, "resultMsg", msg, "resultData", data);
    }

    static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** One page of a list: "page" counts from 1, "limit" items a page (default 10). */
    private static List<Object> page(List<Object> all, Req r) {
        int limit = r.has("limit") ? Math.max(1, r.integer("limit")) : 10;
        int from = (Math.max(1, r.has("page") ? r.integer("page") : 1) - 1) * limit;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + limit, all.size())));
    }

    /** A relative address (img/..., h5/...) is made absolute on this server. */
    private String abs(String url) {
        return url == null || url.isEmpty() || url.startsWith("http") ? url : base + url;
    }

    private static String maskPhone(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    private static boolean sameDay(long a, long b) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        return f.format(a).equals(f.format(b));
    }

    /** startDate / endDate ("yyyy-MM-dd", both days included) when given. */
    private static boolean inDates(long t, Req r) {
        return (r.str("startDate").isEmpty() || t >= time(r.str("startDate")))
                && (r.str("endDate").isEmpty() || t < time(r.str("endDate")) + DAY);
    }

    /** "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" to milliseconds. */
    static long time(String s) {
        try {
            return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd").parse(s).getTime();
        } catch (ParseException e) {
            throw new Refusal("1", "日期格式不正确：" + s);
        }
    }
}
