/*
 * Runs RpnEvaluator over StrategyItem lists written in postfix order, where operands come before
 * the operator that uses them. The settings the operators read are system properties. Each test
 * sets its own, and they are cleared afterwards.
 */
package com.taobao.dp.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.taobao.dp.crypto.AesCrypto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

public class RpnEvaluatorTest {

	static final String DES_KEY = "0123456789abcdef";
	static final String DES_IV = "testiv08";
	static final String AES_KEY = "009e604a6e419cd6a010ed980eea3d8a";

	@After
	public void clearSettings() {
		// Every property a test in this class sets must be listed here, or it survives into later
		// tests in the same JVM.
		for (String name : new String[] { "dp.limit", "dp.aesMode", "dp.deviceId", AesCrypto.KEY_PROPERTY }) {
			System.clearProperty(name);
		}
	}

	/**
	 * A step starting with ! becomes an operator named by the rest of the step, with a null value.
	 * Any other step is an operand whose value is the step and whose name is null.
	 */
	private static List<StrategyItem> recipe(String... steps) {
		List<StrategyItem> items = new ArrayList<StrategyItem>();
		for (String step : steps) {
			boolean operator = step.startsWith("!");
			items.add(new StrategyItem(operator ? step.substring(1) : null, operator ? "operator" : "operand", operator ? null : step));
		}
		return items;
	}

	@Test
	public void evaluatesRecipeThroughEveryOperator() {
		// dp.limit 3 is the prefix length used by rotate, reverse and slice, and the mode and key
		// set here drive the final aes step.
		System.setProperty("dp.limit", "3");
		System.setProperty("dp.aesMode", AesCrypto.ENCRYPT_MODE);
		System.setProperty(AesCrypto.KEY_PROPERTY, AES_KEY);
		// desEncrypt followed by desDecrypt with the same key and IV must leave abXYcdef
		// unchanged, which the interleave trace below depends on.
		String result = RpnEvaluator.evaluate(recipe(
				"abcdef", "XY", "2", "!insert",                 // abXYcdef
				DES_KEY, DES_IV, "!desEncrypt", DES_KEY, DES_IV, "!desDecrypt",
				"123", "!interleave",                           // a1b2X3Ycdef
				"!rotate", "!reverse", "!slice",                // 2X3Ycdefa1b, 3X2Ycdefa1b, 3X2
				"!MD5", "!aes"));
		// MD5("3X2"), encrypted with the AES key of the setting
		assertEquals("ed5531f3380e84704d4b038ce1df2f14", AesCrypto.getInstance().decrypt(result));
	}

	@Test
	public void resolvesOperandsWithoutValueByName() {
		System.setProperty("dp.deviceId", "device-7");
		// An operand without a value is looked up by name in the dp.-prefixed property, and an
		// unset name gives an empty string, not null.
		assertEquals("device-7", RpnEvaluator.evaluate(Arrays.asList(new StrategyItem("deviceId", "operand", null))));
		assertEquals("", RpnEvaluator.evaluate(Arrays.asList(new StrategyItem("unset", "operand", null))));
	}

	@Test
	public void unknownOperatorGivesNoResult() {
		// A single unknown operator makes the whole evaluation return null instead of throwing.
		assertNull(RpnEvaluator.evaluate(recipe("abc", "!nope")));
	}
}
