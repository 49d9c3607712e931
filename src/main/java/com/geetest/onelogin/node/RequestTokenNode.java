/*
 * Runs the final token request as a node driven by its predecessor's state, the auth node named in
 * its logs. SUCCESS starts the request; FAILURE reports an invalid pre-token; EMPTY reports that
 * register must come first; RUNNING fails only if the pre-fetch is not finished. Before the
 * operator starts, a request checks the theme config, pre-token expiry and SIM change, starts the
 * request timer, resets the session flags and arms a timeout. Each call builds a new strategy from
 * the session's pre-token type instead of keeping one. Results reach the controller callback with
 * false, where PreGetTokenNode passes true.
 */
package com.geetest.onelogin.node;

import android.os.Message;

import com.geetest.onelogin.OneLoginStatus;
import com.geetest.onelogin.manager.SessionManager;
import com.geetest.onelogin.strategy.AdvanceTokenStrategy;
import com.geetest.onelogin.strategy.NormalTokenStrategy;
import com.geetest.onelogin.strategy.PreTokenType;
import com.geetest.onelogin.strategy.TokenStrategy;
import com.geetest.onelogin.operator.Operator;
import com.geetest.onelogin.operator.OperatorFactory;
import com.geetest.onelogin.listener.TokenCallback;
import com.geetest.onelogin.listener.builder.TokenResponseBuilder;
import com.geetest.onelogin.session.AuthSession;
import com.geetest.onelogin.session.NodeController;
import com.geetest.onelogin.session.NodeState;
import com.geetest.onelogin.session.NodeType;
import com.geetest.onelogin.session.SdkConfig;
import com.geetest.onelogin.timer.RequestTimer;
import com.geetest.onelogin.utils.Logger;
import com.geetest.onelogin.utils.Logger2;
import com.geetest.onelogin.utils.ThreadPool;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class RequestTokenNode extends BaseNode implements TokenCallback {
    /**
     * Assigned just before the operator starts; onSuccess and onFailure rely on it being set.
     */
    private NodeController controller;

    private void failNotRegistered(NodeController controller) {
        this.state = NodeState.FAILURE;
        controller.sendRequestFailure(controller.getSession(), "-20102", "Please call register before calling requestToken");
    }

    /**
     * Fails only when the strategy reports the pre-fetch unfinished; otherwise nothing is sent and
     * the node waits for the next state change.
     */
    private void checkPreTokenFinished(NodeController controller) {
        TokenStrategy tokenStrategy;
        AuthSession session = controller.getSession();
        // Any type other than Advance, EMPTY included, gets the Normal strategy; the same choice
        // is repeated in requestToken and handleInvalidPreToken.
        if (session.getTokenState().getPreTokenType() == PreTokenType.Advance) {
            tokenStrategy = new AdvanceTokenStrategy();
        } else {
            tokenStrategy = new NormalTokenStrategy();
        }
        if (!tokenStrategy.isFinished()) {
            this.state = NodeState.FAILURE;
            controller.sendRequestFailure(session, "-20102", "Current preGetToken is not finished");
        }
    }

    public void onPreNodeStateChanged(NodeState preState, NodeController controller) {
        if (preState == NodeState.EMPTY) {
            Logger2.warn("当前节点: " + NodeType.REQUEST_TOKEN + ", 前置节点状态异常: " + preState.name);
            failNotRegistered(controller);
        } else if (preState == NodeState.FAILURE) {
            handleInvalidPreToken(controller);
        } else if (preState == NodeState.SUCCESS) {
            requestToken(controller);
        } else if (preState == NodeState.RUNNING) {
            Logger2.info("当前节点: " + NodeType.REQUEST_TOKEN + ", 前置节点 RUNNING: " + NodeType.OPEN_AUTH);
            checkPreTokenFinished(controller);
        }
    }

    private void requestToken(NodeController controller) {
        // RUNNING is set first, and every failing check below sets FAILURE.
        this.state = NodeState.RUNNING;
        Logger2.debug("RequestTokenNode enter");
        final AuthSession session = controller.getSession();
        // The theme check applies only when the SDK config requires a theme, and it precedes the
        // expiry and SIM checks.
        if (SdkConfig.getInstance().isThemeRequired() && !OneLoginStatus.themeConfigReady) {
            this.state = NodeState.FAILURE;
            controller.sendRequestFailure(session, "-20490", "oneLoginThemeConfig can't be null");
            return;
        }
        TokenStrategy tokenStrategy;
        if (session.getTokenState().getPreTokenType() == PreTokenType.Advance) {
            tokenStrategy = new AdvanceTokenStrategy();
        } else {
            tokenStrategy = new NormalTokenStrategy();
        }
        // Expiry is checked before a SIM change, so an expired token is reported as -20102 even if
        // the SIM also changed.
        if (isPreTokenExpired(session)) {
            this.state = NodeState.FAILURE;
            controller.sendRequestFailure(session, "-20102", tokenStrategy.getErrorMessage("pre token is expired"));
        } else if (tokenStrategy.isSimChanged(session)) {
            this.state = NodeState.FAILURE;
            controller.sendRequestFailure(session, "-20106", "Sim is changed while requesting token");
            // After a SIM change the failure is reported first, then the stored session is
            // cleared.
            SessionManager.getInstance().clearSession();
        } else {
            final Operator operator = OperatorFactory.create(session);
            if (operator == null) {
                this.state = NodeState.FAILURE;
                controller.sendRequestFailure(session, "-20203", "Currently getting operators error: " + session.getOperatorState());
                return;
            }
            // The timer started here is stopped only in onSuccess.
            RequestTimer.getInstance().start();
            // Flags are reset before the timeout is scheduled so it cannot see a true left over
            // from an earlier request.
            session.setTimedOut(false);
            session.setCallbackExecuted(false);
            recordSession(session);
            final int requestTokenTimeout = SdkConfig.getInstance().getRequestTokenTimeout();
            Logger.debug("requestToken timeout=" + requestTokenTimeout);
            // Fails the request if the operator has not answered in time
            session.setTimeoutTask(ThreadPool.getInstance().schedule(new Runnable() {
                @Override
                public void run() {
                    // Yields if the operator already answered and set the flag.
                    if (session.isCallbackExecuted()) {
                        return;
                    }
                    session.setCallbackExecuted(true);
                    Logger2.warn("openAuthOrRequest Timeout");
                    RequestTokenNode.this.state = NodeState.FAILURE;
                    // The timeout is reported through sendRequestFailure, where PreGetTokenNode
                    // dispatches through TokenDispatcher.
                    controller.sendRequestFailure(session, "-20105", "requestToken Time out");
                }
            }, requestTokenTimeout, TimeUnit.MILLISECONDS));
            this.controller = controller;
            // The listener is set before startRequestToken, so an immediate answer still reaches
            // this node.
            operator.setListener(this);
            operator.startRequestToken();
            Logger2.debug("RequestTokenNode leave");
        }
    }

    /**
     * Always sets FAILURE and sends -20102 with a message from whichever strategy matches the
     * session's pre-token type.
     */
    public void handleInvalidPreToken(NodeController controller) {
        this.state = NodeState.FAILURE;
        AuthSession session = controller.getSession();
        TokenStrategy tokenStrategy;
        if (session.getTokenState().getPreTokenType() == PreTokenType.Advance) {
            tokenStrategy = new AdvanceTokenStrategy();
        } else {
            tokenStrategy = new NormalTokenStrategy();
        }
        controller.sendRequestFailure(session, "-20102", tokenStrategy.getErrorMessage("pre token is invalid"));
    }

    @Override
    public void onSuccess(AuthSession session) {
        Logger2.debug("RequestTokenNode received onSuccess");
        if (session.isCanceled()) {
            Logger2.debug("request is canceled");
            return;
        }
        this.state = NodeState.SUCCESS;
        RequestTimer.getInstance().stop();
        Message msg = Message.obtain();
        msg.what = NodeType.REQUEST_TOKEN.value;
        // arg1 carries the SUCCESS value because the state is set a few lines above.
        msg.arg1 = this.state.value;
        this.controller.getHandler().sendMessage(msg);
        JSONObject result = TokenResponseBuilder.buildRequestToken(session);
        this.controller.callback(session, result, false);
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
        this.controller.callback(session, data, false);
    }
}
