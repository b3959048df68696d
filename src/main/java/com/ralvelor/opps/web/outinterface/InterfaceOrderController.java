/*
 * Serves an admin endpoint that loads an order by its number and refreshes its details through an
 * external interface helper. The order's policy copy and that policy's source decide whether the
 * refresh can run. If the policy is gone, no interface service is registered for the source, or
 * the helper throws a business exception, the order is marked status "21" through update calls
 * with the "" and "_Ticket" type suffixes. The returned Result is filled in only when the order
 * itself is missing.
 */
package com.ralvelor.opps.web.outinterface;

import com.ralvelor.opps.agent.domain.OrderHead;
import com.ralvelor.opps.agent.service.OrderService;
import com.ralvelor.opps.domain.Result;
import com.ralvelor.opps.exception.BusinessException;
import com.ralvelor.opps.outinterface.schedule.WebInterfaceUpdateOrderTicketNoSchedule;
import com.ralvelor.opps.outinterface.service.AbstractWebInterfaceService;
import com.ralvelor.opps.outinterface.service.WebInterfaceHelper;
import com.ralvelor.opps.policy.domain.Policy;
import com.ralvelor.opps.policy.service.PolicyService;

import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 描述: 外部接口订单服务Controller
 */
@Controller
@RequestMapping("admin/interfaceOrder")
public class InterfaceOrderController {

    /**
     * Log entries go out under the schedule class's logger name, so they appear with that
     * schedule's output rather than under this controller's name.
     */
    protected static final Logger log = LoggerFactory.getLogger(WebInterfaceUpdateOrderTicketNoSchedule.class);

    /**
     * Keyed by policy source string; in this controller the looked-up entry is only checked for
     * presence before the helper is called.
     */
    @Resource(name = "policyInterfaceServiceMap")
    private Map<String, AbstractWebInterfaceService> webInterfaceServiceMap;

    @Autowired
    private WebInterfaceHelper webInterfaceHelper;

    @Autowired
    private OrderService orderService;

    @Autowired
    private PolicyService policyService;

    /**
     * 查询 订单状态
     */
    @RequestMapping(value = "query")
    @ResponseBody
    public Result queryOrderStatus(String name, String orderNo) {
        Result res = new Result();
        OrderHead orderHead = orderService.detailOrder(orderNo);
        if (orderHead != null) {
            String policyId = orderHead.getPolicyId();
            Policy policy = policyService.getPolicyCopy(policyId);

            // A policy copy that cannot be found leaves no source to route on, so the order is
            // marked "21" in both the plain and ticket records and the Result comes back with no
            // code or message set.
            if (policy == null) {
                log.error(new StringBuilder("订单关联政策已经不存在！orderId = ")
                        .append(orderHead.getId().toString()).append(", orderPolicyId = ")
                        .append(policyId).toString());
                OrderHead updateOrderHead = new OrderHead();
                updateOrderHead.setId(orderHead.getId());
                updateOrderHead.setStatus("21");
                orderService.updateOrderHeadByType(updateOrderHead, "");
                orderService.updateOrderHeadByType(updateOrderHead , "_Ticket");  // 更新出票信息
                return res;
            }

            String policySource = policy.getPolicySource();
            AbstractWebInterfaceService webInterfaceService = webInterfaceServiceMap.get(policySource);
            // Only the "_Ticket" update is written here, unlike the other two failure paths, and
            // the order is not queried.
            if (webInterfaceService == null) {
                log.error(new StringBuilder("获取订单外部接口服务失败！orderId = ")
                        .append(orderHead.getId().toString()).append(", policySource = ")
                        .append(policySource).toString());

                OrderHead updateOrderHead = new OrderHead();
                updateOrderHead.setId(orderHead.getId());
                updateOrderHead.setStatus("21");
                orderService.updateOrderHeadByType(updateOrderHead , "_Ticket");  // 更新出票信息
                return res;
            }
            // The helper is given the whole order, not the service found above; that lookup only
            // decides whether this call is made.
            try {
                webInterfaceHelper.queryOrderDetail(orderHead);
            } catch (BusinessException e) {
                log.error(new StringBuilder("更新订单票号失败！orderId = ")
                        .append(orderHead.getId().toString()).append(", errorMsg = ")
                        .append(e.getMessage()).toString());

                OrderHead updateOrderHead = new OrderHead();
                updateOrderHead.setId(orderHead.getId());
                updateOrderHead.setStatus("21");
                orderService.updateOrderHeadByType(updateOrderHead, "");
                orderService.updateOrderHeadByType(updateOrderHead , "_Ticket");  // 更新出票信息
            }
        } else {
            // Code "1" with a message is set only when no order matches the number; every other
            // branch returns the Result as constructed.
            res.setCode("1");
            res.setMsg("No Found Order");
        }
        return res;
    }
}
