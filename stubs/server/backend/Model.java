/*
 * Stand-in for the platform's backend (金米米 server), which cannot be had: the data it keeps.
 * Seed* classes are read from /backend/seed.json (what the platform publishes); the others are the
 * state that calls build up in one BackendServer instance. Amounts are in fen (分), rates in per mille
 * (千分之一), times in milliseconds, as the app's beans use them.
 */
package backend;

import java.util.ArrayList;
import java.util.List;

final class Model {

    private Model() {
    }

    // ---------------- seed (what the platform publishes) ----------------

    static class Seed {
        AppVersion appVersion;
        List<Picture> openScreens = new ArrayList<>();
        List<Picture> banners = new ArrayList<>();
        List<Article> notices = new ArrayList<>();
        List<Article> news = new ArrayList<>();
        List<Help> helps = new ArrayList<>();
        List<Plan> plans = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        List<Prize> prizes = new ArrayList<>();
        List<VoucherTemplate> welcomeVouchers = new ArrayList<>();
        WithdrawFee withdrawFee;
        Fuiou fuiou;
        Invite invite;
        List<Page> pages = new ArrayList<>();
    }

    static class AppVersion {
        int version;
        String detail;
        String file;
    }

    /** An open-screen picture or a home banner. */
    static class Picture {
        String position;
        String picture;
        String url;
        String title;
    }

    /** A notice (公告) or a news item (资讯). */
    static class Article {
        int id;
        String title;
        String subTitle;
        String coverImage;
        String updatedTime;
        String content;
    }

    static class Help {
        String title;
        String content;
    }

    static class Plan {
        int id;
        String name;
        int type;
        String typeName;
        int rate;
        int rasingRate;
        int staging;
        String stagingUnit;
        int rateType;
        int repaymentType;
        int amount;
        int minAmount;
        int maxAmount;
        int specialPlan;
        String purchaseTime;
        String newInvestorRule;
        String cashback;
        String guarantee;
        List<String> images = new ArrayList<>();
        /** Investments by other people before the stand-in started; nowSum starts as their sum. */
        List<SeedRecord> records = new ArrayList<>();

        // state
        int nowSum;
        long fullTime;
    }

    static class SeedRecord {
        String phone;
        int money;
        String time;
    }

    static class Bank {
        String bankCode;
        String bankName;
        long currentLimit;
        long dayLimit;
    }

    static class Prize {
        String name;
        int weight;
        /** A red packet or coupon the prize gives, or none. */
        VoucherTemplate voucher;
        /** true for "谢谢参与": nothing won, nothing recorded. */
        boolean blank;
    }

    static class VoucherTemplate {
        String name;
        int type;
        int itemType;
        int value;
        int condition;
        int restricta;
        int days;
    }

    static class WithdrawFee {
        long minFee;
        int rate;
    }

    static class Fuiou {
        String mchntCd;
        String key;
        String payType;
    }

    static class Invite {
        String title;
        String detail;
    }

    static class Page {
        String path;
        String title;
        String content;
    }

    // ---------------- state ----------------

    static class User {
        long id;
        String phone;
        String password;
        String payPassword;
        String token;
        String recommendCode;
        String recommendUser;
        String realName;
        String idCard;
        long balance;
        long createdTime;
        int draws;
        List<Card> cards = new ArrayList<>();
    }

    static class Card {
        String bankCode;
        String bankName;
        String cardNumber;
        String province;
        String city;
        String area;
    }

    static class Voucher {
        int id;
        long userId;
        String name;
        int type;
        int itemType;
        int value;
        int condition;
        int restricta;
        long beginTime;
        long expiredTime;
        boolean used;
    }

    static class Investment {
        int id;
        long userId;
        String phone;
        int planId;
        long money;
        long pocketMoney;
        int raisingRates;
        long createdTime;
        /** How many periods of the repayment schedule have been paid back to the balance. */
        int paidPeriods;
    }

    /** One period of an investment's repayment schedule. */
    static class Repay {
        int period;
        int length;
        long corpus;
        long interest;
        long raisingInterest;
        long repayDay;
    }

    static class Order {
        String orderId;
        long userId;
        long amt;
        int state;
        long createdTime;
    }

    static class Withdrawal {
        long userId;
        long money;
        long fee;
        int state;
        long createdTime;
    }

    /** A line of the fund details (资金明细). */
    static class Fund {
        long userId;
        int state;
        int outOrIn;
        long money;
        long balance;
        long createdTime;
    }

    static class Won {
        long userId;
        String phone;
        String name;
        long createdTime;
    }
}
