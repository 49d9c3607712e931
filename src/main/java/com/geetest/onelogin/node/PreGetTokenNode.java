/*
 * Runs the pre-fetch step of the token flow as a node that reacts to the state of its predecessor,
 * the op-config node named in its logs: SUCCESS starts a fetch, FAILURE posts a failure message
 * for that node again, EMPTY reports that init is needed, and RUNNING is only logged. A fetch
 * checks the context, SIM, network and that only mobile data is in use. It then resolves an
 * operator name and its config entry and stores a fresh salt and sign on the session. Finally it
 * arms a timeout task and starts the operator with this node as its listener. The operator answers
 * through onSuccess or onFailure, which use the controller saved just before the start. The
 * strategy picked on the first fetch is kept across calls, so switching modes later is refused.
 */
package com.geetest.onelogin.node;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.geetest.onelogin.data.OpBean;
import com.geetest.onelogin.data.OperatorInfo;
import com.geetest.onelogin.strategy.AdvanceTokenStrategy;
import com.geetest.onelogin.strategy.NormalTokenStrategy;
import com.geetest.onelogin.strategy.PreTokenType;
import com.geetest.onelogin.strategy.TokenStrategy;
import com.geetest.onelogin.operator.Operator;
import com.geetest.onelogin.operator.OperatorFactory;
import com.geetest.onelogin.listener.TokenCallback;
import com.geetest.onelogin.listener.TokenDispatcher;
import com.geetest.onelogin.listener.builder.ErrorBuilder;
import com.geetest.onelogin.listener.builder.TokenResponseBuilder;
import com.geetest.onelogin.session.AuthSession;
import com.geetest.onelogin.session.NodeController;
import com.geetest.onelogin.session.NodeState;
import com.geetest.onelogin.session.NodeType;
import com.geetest.onelogin.session.SdkConfig;
import com.geetest.onelogin.utils.Logger;
import com.geetest.onelogin.utils.Logger2;
import com.geetest.onelogin.utils.NetworkUtils;
import com.geetest.onelogin.utils.OperatorUtils;
import com.geetest.onelogin.utils.SaltGenerator;
import com.geetest.onelogin.utils.SimUtils;
import com.geetest.onelogin.utils.ThreadPool;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class PreGetTokenNode extends BaseNode implements TokenCallback {
    /**
     * Assigned only just before the operator starts; onSuccess and onFailure dereference it, so
     * they depend on preGetToken having reached that point.
     */
    private NodeController controller;
    private TokenStrategy tokenStrategy;

    /**
     * A state matching none of the four branches is ignored, and the node keeps its own state.
     */
    public void onPreNodeStateChanged(NodeState preState, NodeController controller) {
        if (preState == NodeState.EMPTY) {
            Logger2.warn("当前节点: " + NodeType.PRE_GET_TOKEN + ", 前置节点状态异常: " + preState.name);
            failNotInitialized(controller);
        } else if (preState == NodeState.FAILURE) {
            Logger2.warn("当前节点: " + NodeType.PRE_GET_TOKEN + ", 前置节点 FAILURE, retry GetOpConfig");
            handleFailedPrevious(controller);
        } else if (preState == NodeState.SUCCESS) {
            preGetToken(controller);
        } else if (preState == NodeState.RUNNING) {
            Logger2.debug("当前节点: " + NodeType.PRE_GET_TOKEN + ", 前置节点 RUNNING: " + NodeType.GET_OP_CONFIG);
        }
    }

    // The first call fixes the mode; later calls must use the same one
    private boolean isStrategyConsistent(PreTokenType preTokenType) {
        // The first call picks Advance or Normal for the life of this node. Any other type, EMPTY
        // included, falls back to Normal, which the EMPTY branch of preGetToken drops again.
        if (this.tokenStrategy == null) {
            this.tokenStrategy = preTokenType == PreTokenType.Advance ? new AdvanceTokenStrategy() : new NormalTokenStrategy();
            return true;
        }
        return this.tokenStrategy.getPreTokenType() == preTokenType;
    }

    /**
     * Posts a FAILURE message tagged with the op-config node type to the controller's handler
     * rather than acting directly; the log above calls this a retry of that node.
     */
    public void handleFailedPrevious(NodeController controller) {
        sendGetOpConfigMessage(controller);
    }

    private void preGetToken(NodeController controller) {
        // A second entry while an operator request is in flight returns without changing anything,
        // so only one request runs and its result is the one reported.
        if (this.state == NodeState.RUNNING) {
            Logger2.debug("PreGetTokenNode enter, but self state is RUNNING, wait it");
            return;
        }
        Logger2.debug("PreGetTokenNode enter");
        final AuthSession session = controller.getSession();
        PreTokenType preTokenType = session.getTokenState().getPreTokenType();
        // On a mode mismatch the stored strategy is kept, so the mode chosen first stays locked
        // for this node.
        if (!isStrategyConsistent(preTokenType)) {
            Logger2.error("请勿新老模式混用");
            this.state = NodeState.FAILURE;
            controller.sendFailure(session, "-20102", "please choose to call either preGetToken or register, not call them both");
        } else if (preTokenType == PreTokenType.EMPTY) {
            Logger2.error("请先调用预取号");
            this.state = NodeState.FAILURE;
            controller.sendHintFailure(session, "-20102", this.tokenStrategy.getPreTokenHint("requestToken"));
            // Clearing the strategy lets the next call choose a mode afresh instead of keeping the
            // Normal one built for EMPTY.
            this.tokenStrategy = null;
        } else {
            // Only Advance mode reuses an earlier result: after a SUCCESS with an unexpired
            // pre-token, the caller gets the stored token and the success message is posted again
            // without contacting the operator. Normal mode always fetches again.
            if (this.state == NodeState.SUCCESS && preTokenType == PreTokenType.Advance && !isPreTokenExpired(controller.getSession())) {
                Logger2.debug("PreGetTokenNode enter, but self state is SUCCESS, preToken is not expired, skip current node");
                JSONObject data = TokenResponseBuilder.buildPreToken(controller.getSession());
                controller.callback(controller.getSession(), data, true);
                sendSuccessMessage(controller);
            } else {
                // RUNNING is set before the checks, and every failing check below sets FAILURE, so
                // no early exit leaves the node RUNNING.
                this.state = NodeState.RUNNING;
                Logger2.debug("PreGetTokenNode set self state RUNNING");
                Context context = controller.getContext();
                if (context == null) {
                    this.state = NodeState.FAILURE;
                    controller.sendFailure(session, "-20501", "context is null when preGetToken");
                } else if (!SimUtils.hasSimCard(context)) {
                    this.state = NodeState.FAILURE;
                    controller.sendFailure(session, "-20201", "Current phone does not have a calling card");
                } else if (!NetworkUtils.isNetworkAvailable(context)) {
                    this.state = NodeState.FAILURE;
                    controller.sendFailure(session, "-20200", "Current network is unavailable");
                } else if (!SimUtils.isWifiConnected(context) && SimUtils.hasMobileNetwork(context)) {
                    OperatorInfo operatorInfo = OperatorUtils.getOperatorInfo(context);
                    String operatorName = operatorInfo.getOperatorName();
                    String sessionOperatorName = session.getOperatorName();
                    // A name already on the session wins over the one read from the device and is
                    // written back unchanged; the device's name is used only when the session has
                    // none.
                    if (!TextUtils.isEmpty(sessionOperatorName)) {
                        operatorName = sessionOperatorName;
                    }
                    session.setOperatorName(operatorName);
                    Logger2.debug("当前使用的运营商为：" + operatorName);
                    if (TextUtils.isEmpty(operatorName) || !OperatorUtils.isValidOperator(operatorName)) {
                        this.state = NodeState.FAILURE;
                        controller.sendFailure(session, "-20203", "Currently getting operators error:" + operatorName);
                    } else {
                        Map<String, OpBean> operators = session.getConfig().getOperators();
                        // Config keys are matched in lower case. If there is no entry, the
                        // session's OpBean is left as it was.
                        String lowerCase = operatorName.toLowerCase();
                        if (operators.containsKey(lowerCase)) {
                            session.setOpBean(operators.get(lowerCase));
                        }
                        session.setOperatorInfo(operatorInfo);
                        Operator operator = OperatorFactory.create(session);
                        if (operator == null) {
                            this.state = NodeState.FAILURE;
                            controller.sendFailure(session, "-20203", "Currently getting operators error: " + session.getOperatorState());
                            return;
                        }
                        // A new salt and a sign derived from it are generated on every attempt
                        // that reaches this point.
                        String generateSalt = SaltGenerator.generateSalt();
                        String generateSign = SaltGenerator.generateSign(generateSalt);
                        session.setSalt(generateSalt);
                        session.setSign(generateSign);
                        // Both flags are reset before the timeout is scheduled, so the task cannot
                        // see a true left over from an earlier request.
                        session.setCallbackExecuted(false);
                        session.setTimedOut(false);
                        recordSession(session);
                        // Fails the request if the operator has not answered in time
                        session.setTimeoutTask(ThreadPool.getInstance().schedule(new Runnable() {
                            @Override
                            public void run() {
                                // The timeout task yields if a result was already delivered
                                // through the same session flag.
                                if (session.isCallbackExecuted()) {
                                    Logger.debug("preTokenTask timeout, but callback has been executed");
                                    return;
                                }
                                Logger2.warn("preTokenTask Timeout");
                                // Setting the flag before dispatching keeps any later check of it
                                // from reporting a second result.
                                session.setCallbackExecuted(true);
                                PreGetTokenNode.this.state = NodeState.FAILURE;
                                TokenDispatcher.dispatch(session, ErrorBuilder.build("-20105", session, ErrorBuilder.buildMessage("preGetToken Time out")), true);
                            }
                        }, SdkConfig.getInstance().getPreTokenTimeout(), TimeUnit.MILLISECONDS));
                        this.controller = controller;
                        // The listener is attached before startPreGetToken so a result the
                        // operator reports at once still reaches this node.
                        operator.setListener(this);
                        operator.startPreGetToken();
                        Logger2.debug("PreGetTokenNode leave");
                    }
                } else {
                    this.state = NodeState.FAILURE;
                    controller.sendFailure(session, "-20202", "The current mobile phone has a calling card but no data network");
                }
            }
        }
    }

    @Override
    public void onSuccess(AuthSession session) {
        Logger2.debug("PreGetTokenNode received onSuccess");
        if (session.isCanceled()) {
            Logger2.debug("request is canceled");
            return;
        }
        // The response is built before the request time is stamped.
        JSONObject result = TokenResponseBuilder.buildPreToken(session);
        // Stored in whole seconds: 12345 ms becomes 12.
        session.getTokenState().setRequestTime(System.currentTimeMillis() / 1000);
        this.state = NodeState.SUCCESS;
        // The success message is posted first, then the caller's callback runs, then the strategy
        // handles success.
        sendSuccessMessage(this.controller);
        this.controller.callback(session, result, true);
        this.tokenStrategy.handleSuccess(session);
    }

    private void sendSuccessMessage(NodeController controller) {
        Logger2.info("PreGetTokenNode send self SUCCESS msg to controller");
        // The message carries the node type in what and the state in arg1, the same layout
        // sendGetOpConfigMessage uses.
        Message msg = Message.obtain();
        msg.what = NodeType.PRE_GET_TOKEN.value;
        msg.arg1 = NodeState.SUCCESS.value;
        controller.getHandler().sendMessage(msg);
    }

    private void sendGetOpConfigMessage(NodeController controller) {
        Message msg = Message.obtain();
        msg.what = NodeType.GET_OP_CONFIG.value;
        msg.arg1 = NodeState.FAILURE.value;
        controller.getHandler().sendMessage(msg);
    }

    @Override
    public void onFailure(AuthSession session, JSONObject data) {
        // A canceled request returns before any state change, so the node stays RUNNING and no
        // callback is made.
        if (session.isCanceled()) {
            Logger2.debug("request is canceled");
            return;
        }
        this.state = NodeState.FAILURE;
        this.controller.callback(session, data, true);
    }

    /**
     * Unlike the other failure paths, this one leaves the node's state untouched.
     */
    private void failNotInitialized(NodeController controller) {
        controller.sendFailure(controller.getSession(), "-20102", "please call init first");
    }
}
