/*
 * Tests the contract flow from the contract screen into the signing screen against the backend
 * BackendRule starts. openContract logs in, rewrites the driver's auth status and identity on the
 * server, then waits until the screen has cached both the driver and a contract in SPUtils. A
 * driver with status 2 signs, gets result 2001 and then sees the signed contract loaded in a
 * WebView; a driver with status 1 is warned, refused by the server, and no contract is stored.
 */
package com.lanvodex.linshu.driver.ui.activity;

import static com.lanvodex.linshu.driver.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lanvodex.linshu.driver.BackendRule;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.ui.widget.ContractItemView;
import com.lanvodex.linshu.driver.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {

    private static final String PHONE = "13900139001";

    @Rule
    public BackendRule rule = new BackendRule();

    /** Logs in, lets the test change the driver on the server, opens the contract screen as the me tab does. */
    private ContractActivity openContract(int authStatus) {
        rule.logIn(PHONE);
        Backend.DriverRecord record = rule.backend.driver(PHONE);
        // These changes reach the app only through the contract screen's own load, which is why
        // the wait below reads them back from the cache.
        record.driver.addProperty("authStatus", authStatus);
        record.driver.addProperty("driverName", "张三");
        record.driver.addProperty("driverIdcard", "370102199001011234");
        ContractActivity activity = Robolectric.buildActivity(ContractActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContractActivity.class)).setup().get();
        // The wait ends only when the cached driver has the status just set and a contract has
        // been cached, so every test starts from the server's updated state.
        waitFor(() -> SPUtils.getObject("driver", Driver.class).getAuthStatus() == authStatus
                && SPUtils.getObject("driverContract", DriverContract.class) != null);
        return activity;
    }

    private static String itemText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_itemText)).getText().toString();
    }

    private static ContractSignedActivity openSigning(ShadowActivity.IntentForResult started) {
        assertEquals(ContractSignedActivity.class.getName(), started.intent.getComponent().getClassName());
        ContractSignedActivity signing = Robolectric.buildActivity(ContractSignedActivity.class, started.intent).setup().get();
        // Idling runs the screen's start-up work, such as the warning dialog the uncertified test
        // reads.
        shadowOf(Looper.getMainLooper()).idle();
        return signing;
    }

    /** Presses sign, then agrees. */
    private static void sign(ContractSignedActivity signing) {
        signing.findViewById(R.id.btn_contract_sigin).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCertifiedDriverSignsAndThenSeesTheSignedContract() {
        ContractActivity contract = openContract(2);
        assertEquals("《运输服务协议》未签订", itemText(contract));

        contract.findViewById(R.id.civ_contract).performClick();
        // The contract row starts the signing screen for a result, which Robolectric records but
        // does not run.
        ShadowActivity.IntentForResult started = shadowOf(contract).getNextStartedActivityForResult();
        ContractSignedActivity signing = openSigning(started);
        sign(signing);
        String agreement = ((TextView) signing.findViewById(R.id.tv_contract_agreement)).getText().toString();
        // The agreement text carries the name and ID number written to the server record in
        // openContract.
        assertTrue(agreement.contains("张三") && agreement.contains("370102199001011234"));
        waitFor(signing::isFinishing);
        assertEquals(2001, shadowOf(signing).getResultCode());
        assertEquals("签订成功", ShadowToast.getTextOfLatestToast());

        // The 2001 result is handed back by hand; the contract screen then reloads and reports the
        // contract as signed.
        shadowOf(contract).receiveResult(started.intent, 2001, null);
        waitFor(() -> itemText(contract).equals("《运输服务协议》已签订"));

        contract.findViewById(R.id.civ_contract).performClick();
        Intent info = shadowOf(contract).getNextStartedActivity();
        // Once signed, the row opens the info screen with the contract as a serialized extra; its
        // attachment URL is what the WebView loads, served from the backend's base URL.
        DriverContract signed = (DriverContract) info.getSerializableExtra("driverContract");
        assertEquals("张三", signed.getDriverName());
        ContractInfoActivity infoActivity = Robolectric.buildActivity(ContractInfoActivity.class, info).setup().get();
        assertEquals(signed.getAttachment(), shadowOf((WebView) infoActivity.findViewById(R.id.webView)).getLastLoadedUrl());
        assertTrue(signed.getAttachment().startsWith(rule.backend.baseUrl()));
    }

    @Test
    public void anUncertifiedDriverIsAskedToCompleteCertificationAndCannotSign() {
        ContractActivity contract = openContract(1);
        contract.findViewById(R.id.civ_contract).performClick();
        ContractSignedActivity signing = openSigning(shadowOf(contract).getNextStartedActivityForResult());
        // For status 1 the signing screen opens a dialog asking for identity certification and
        // leaves the agreement empty.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("请完善身份认证资料", message.getText().toString());
        assertEquals("", ((TextView) signing.findViewById(R.id.tv_contract_agreement)).getText().toString());

        // Signing anyway is refused by the server with a toast; the screen stays open and the
        // server holds no contract.
        sign(signing);

        waitFor(() -> "司机尚未通过身份认证，不能签订合同".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signing.isFinishing());
        assertNull(rule.backend.driver(PHONE).contract);
        assertEquals("《运输服务协议》未签订", itemText(contract));
        new ContractItemView(contract); // made in code, with none of its attributes
    }
}
