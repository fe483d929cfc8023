/*
 * Runs account registration and password sign-in through their screens. Each step fills the
 * fields, clicks a button and compares the newest toast. An account registered on the register
 * screen is then accepted by the login screen with its own password only. Registering it a second
 * time, or with an empty password, is refused.
 */
package com.norbedex.xsdazi.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norbedex.xsdazi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * The nanoTime suffix gives each test instance a new account name, so accounts left by other
     * tests do not collide, while both registrations within one test share the name on purpose.
     */
    final String account = "user" + System.nanoTime();

    @Test
    public void registeredAccountSignsInWithItsPasswordOnly() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The click only records the intent for the register screen, so the test builds that
        // screen from the captured intent.
        login.findViewById(R.id.tv_regist).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegistActivity.class.getName(), next.getComponent().getClassName());
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class, next).setup().get();
        submit(regist, regist.accountText, regist.passwordText, "secret", R.id.tv_regist, "注册成功");
        // A successful registration closes the register screen, and the login screen built earlier
        // stays alive for the next steps.
        assertTrue(regist.isFinishing());

        // A wrong password is refused and leaves the screen open, and only then is the right one
        // tried.
        submit(login, login.accountText, login.passwordText, "wrong", R.id.tv_login, "账号或密码错误");
        assertFalse(login.isFinishing());
        submit(login, login.accountText, login.passwordText, "secret", R.id.tv_login, "登录成功");
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldAndSecondRegisterAreRefused() {
        RegistActivity first = Robolectric.buildActivity(RegistActivity.class).setup().get();
        // The account field is filled and only the password is empty, which is enough to be
        // refused.
        submit(first, first.accountText, first.passwordText, "", R.id.tv_regist, "请输入账号和密码");
        assertFalse(first.isFinishing());
        submit(first, first.accountText, first.passwordText, "secret", R.id.tv_regist, "注册成功");
        // A separate screen instance with the same account name is refused, so the refusal comes
        // from stored accounts rather than from state kept in the first screen.
        RegistActivity second = Robolectric.buildActivity(RegistActivity.class).setup().get();
        submit(second, second.accountText, second.passwordText, "other", R.id.tv_regist, "该账号已注册");
        assertFalse(second.isFinishing());
    }

    /**
     * The toast is compared right after the click with no await, so each submit must show its
     * toast synchronously.
     */
    void submit(Activity screen, EditText accountText, EditText passwordText, String password, int button, String toast) {
        accountText.setText(account);
        passwordText.setText(password);
        screen.findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }
}
