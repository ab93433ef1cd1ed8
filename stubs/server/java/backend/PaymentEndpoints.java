// Backend stand-in: payment endpoints of the real backend (a project's payment plan, the user's coupons, orders
// for paying an instalment). An order is created unpaid; only the payment platform (tests stand in for it)
// marks it paid, never this stand-in.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PaymentEndpoints {
    private PaymentEndpoints() { }

    static final String UNPAID = "449700180001";
    static final String PAID = "449700180002";
    static final String PAY_INSTALMENT = "449700260018";

    static void register(Map<String, Endpoint> e) {
        e.put("orderProjectlist", PaymentEndpoints::orderProjectlist);
        e.put("couponList", PaymentEndpoints::couponList);
    }

    /** The project's payment plan grouped by kind, with totals of what is paid and what is still due. */
    private static Object orderProjectlist(Request r) throws ApiException {
        Map<String, Object> project = ProjectEndpoints.project(r.store, r.str("projectCode"));
        Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
        for (Map<String, Object> pay : ProjectEndpoints.payments(r.store, project)) {
            groups.computeIfAbsent(Store.str(pay.getOrDefault("groupName", "工程款")), k -> new ArrayList<>()).add(pay);
        }
        double total = 0;
        double paid = 0;
        double discount = 0;
        List<Map<String, Object>> mapList = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> group : groups.entrySet()) {
            double groupTotal = 0;
            double groupPaid = 0;
            double groupDiscount = 0;
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> pay : group.getValue()) {
                double price = Store.num(pay.get("price"));
                double off = Store.num(pay.get("discountPrice"));
                boolean isPaid = "true".equals(Store.str(pay.get("paid")));
                groupTotal += price;
                groupDiscount += off;
                if (isPaid) groupPaid += price;
                lines.add(Store.map("uid", pay.get("uid"), "projectCode", pay.get("projectCode"),
                        "procedureName", pay.get("name"), "procedureType", group.getKey(),
                        "price", price, "discountPrice", off, "totalPrice", price + off,
                        "payStatus", isPaid ? PAID : UNPAID, "tradeNo", isPaid ? Store.str(pay.get("tradeNo")) : "",
                        "remarks", Store.str(pay.get("remarks")), "sort", Store.str(pay.get("sort"))));
            }
            total += groupTotal;
            paid += groupPaid;
            discount += groupDiscount;
            mapList.add(Store.map("name", group.getKey(), "totalPrice", String.valueOf(groupTotal),
                    "payAmount", String.valueOf(groupPaid), "pendingPayment", String.valueOf(groupTotal - groupPaid),
                    "allDiscountPrice", groupDiscount, "allTotalPrice", groupTotal + groupDiscount, "discount", 0.0,
                    "nOrderProjectList", lines));
        }
        return Store.map("result", Store.map("name", Store.str(project.get("name")) + "施工合同",
                "projectName", project.get("name"), "totalPrice", String.valueOf(total),
                "paidAmount", String.valueOf(paid), "pendingPayment", String.valueOf(total - paid),
                "totalDiscountPrice", String.valueOf(discount), "allTotalPrice", String.valueOf(total + discount),
                "discount", 0.0, "mapList", mapList));
    }

    /** The user's coupons that can go toward this payment: unused, in their dates, smaller than the amount. */
    private static Object couponList(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        Map<String, Object> payment = r.store.find("payments", "uid", r.str("paymentUid"));
        if (payment == null) throw ApiException.fail("款项不存在");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> c : r.store.table("coupons")) {
            if (usable(c, user, payment)) list.add(Store.copy(c));
        }
        return Store.map("list", list);
    }

    private static boolean usable(Map<String, Object> coupon, Map<String, Object> user, Map<String, Object> payment) {
        long now = System.currentTimeMillis();
        return Store.str(user.get("userCode")).equals(coupon.get("userCode"))
                && !"true".equals(Store.str(coupon.get("used")))
                && Store.num(coupon.get("startDate")) <= now && now <= Store.num(coupon.get("endDate"))
                && Store.num(coupon.get("money")) < Store.num(payment.get("price"));
    }

    /**
     * createOrder for an instalment (businessType PAY_INSTALMENT): an order to pay one unpaid
     * instalment of the user's project, less a usable coupon. The price the app shows must match;
     * the order starts unpaid and the instalment stays unpaid.
     */
    static Object createInstalmentOrder(Request r) throws ApiException {
        Map<String, Object> user = r.user();
        Map<String, Object> payment = r.store.find("payments", "uid", r.str("paymentUid"));
        if (payment == null) throw ApiException.fail("款项不存在");
        Map<String, Object> project = ProjectEndpoints.project(r.store, Store.str(payment.get("projectCode")));
        if (!Store.str(user.get("userCode")).equals(project.get("userCode"))) throw ApiException.fail("无权支付该款项");
        if ("true".equals(Store.str(payment.get("paid")))) throw ApiException.fail("该款项已支付");
        double reduction = 0;
        String couponUid = r.str("couponUid");
        if (!couponUid.isEmpty()) {
            Map<String, Object> coupon = r.store.find("coupons", "uid", couponUid);
            if (coupon == null || !usable(coupon, user, payment)) throw ApiException.fail("优惠券不可用");
            reduction = Store.num(coupon.get("money"));
        }
        double payPrice = Store.num(payment.get("price")) - reduction;
        if (Math.abs(Store.num(r.str("price")) - payPrice) > 0.005) throw ApiException.fail("支付金额有误，请刷新后重试");
        Map<String, Object> order = r.store.insert("orders", "orderCode", Store.map(
                "orderCode", "HJZ" + r.store.newId(), "userCode", user.get("userCode"), "businessType", PAY_INSTALMENT,
                "paymentUid", payment.get("uid"), "projectCode", project.get("projectCode"), "couponUid", couponUid,
                "price", Store.num(payment.get("price")), "reduction", reduction, "payPrice", payPrice,
                "orderStatus", UNPAID, "createDate", System.currentTimeMillis()));
        return Store.map("order", Store.map("orderCode", order.get("orderCode"), "payPrice", payPrice,
                "businessType", PAY_INSTALMENT, "orderStatus", UNPAID));
    }
}
