/*
 * Checks IONumber, a number held as a signed digit string with a radix from 2 to 36, through JUnit
 * 5 tests that mostly build values with n or the int and double constructors. The tests cover
 * conversion between radixes and to double, the limit of eight fraction digits, arithmetic, the
 * operator table of let, complements to a width, and walking digits with head and tail. Every
 * expected string has the form digits followed by the radix in parentheses, which is how toString
 * shows a value.
 */
package IO;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

class IONumberTest {
    /**
     * Shorthand for the string constructor, which throws NumberFormatException for a radix outside
     * 2 to 36 or a digit not valid in the radix.
     */
    static IONumber n(String digits, int radix) {
        return new IONumber(digits, radix);
    }

    @Test
    void convertsBetweenRadixes() {
        // -1010.101 in base 2 is -(8 + 2) - (0.5 + 0.125) = -10.625; in base 16 the integer 10 is
        // a and 0.625 = 10/16 is .a.
        IONumber x = n("-1010.101", 2);
        assertEquals(-10.625, x.toDecimal());
        assertEquals("-a.a(16)", x.toRadix(16).toString());
        // ff.8 in base 16 is 255.5: 255 is eight binary ones and .5 is .1.
        assertEquals("11111111.1(2)", n("ff.8", 16).toRadix(2).toString());
        assertEquals("1010", x.getIntPart());
        assertEquals("101", x.getFracPart());
        // getPoint is the index of the point within the unsigned digits 1010.101, and getSignal
        // gives the sign as text.
        assertEquals(4, x.getPoint());
        assertEquals("-", x.getSignal());
        assertTrue(x.hasFraction());
        assertFalse(n("12", 10).hasFraction());
        assertEquals("-1010.101(2)", x.clone().toString());
        // The int and double constructors give radix 10.
        assertEquals("12(10)", new IONumber(12).toString());
        assertEquals("0.5(10)", new IONumber(0.5).toString());
    }

    @Test
    void rejectsRadixOutsideTwoToThirtySix() {
        assertThrows(NumberFormatException.class, () -> n("1", 40));
        assertThrows(NumberFormatException.class, () -> n("1", 1));
        assertThrows(NumberFormatException.class, () -> n("1", 10).toRadix(37));
        // A digit 2 in base 2 fails with the same exception as a bad radix.
        assertThrows(NumberFormatException.class, () -> n("2", 2));
    }

    @Test
    void keepsEightFractionDigitsAndReadsLargeAndTinyDoubles() {
        // Fractions are cut, not rounded, to eight digits: 1/3 keeps eight threes and 0.123456789
        // loses its 9.
        assertEquals(0.33333333, new IONumber(1.0 / 3).toDecimal());
        assertEquals(0.12345678, n("0.123456789", 10).toDecimal());
        // Doubles that Double.toString would show as 1.0E-4 or 2.5E7 still come out as plain
        // digits.
        assertEquals("0.0001(10)", new IONumber(0.0001).toString());
        assertEquals("25000000(10)", new IONumber(2.5E7).toString());
        assertEquals("-10.5(10)", new IONumber(-10.5).toString());
        assertEquals("1.41421356(10)", n("1.41421356", 10).toRadix(10).toString());
        // 0.8 times 16 is 12.8, giving c and 0.8 again, so the digit c repeats until the
        // eight-digit limit.
        assertEquals("0.cccccccc(16)", new IONumber(0.8).toRadix(16).toString());
    }

    @Test
    void doesArithmeticInItsOwnRadix() {
        // x is 10.625; adding and taking away one gives 11.625 and 9.625, and the results stay in
        // base 2.
        IONumber x = n("1010.101", 2);
        assertEquals("1011.101(2)", x.add(n("1", 2)).toString());
        assertEquals("1001.101(2)", x.sub(n("1", 2)).toString());
        // 10.625 times two is 21.25 (10101.01) and divided by two is 5.3125 (101.0101).
        assertEquals("10101.01(2)", x.mul(n("10", 2)).toString());
        assertEquals("101.0101(2)", x.div(n("10", 2)).toString());
        // Two to the power three is 8, which is 1000 in base 2.
        assertEquals("1000(2)", n("10", 2).pow(n("11", 2)).toString());
        assertEquals("1010.101(2)", x.neg().abs().toString());
        // cmp gives -1, 0 or 1, as a comparator does; a clone compares equal.
        assertEquals(-1, x.neg().cmp(x));
        assertEquals(1, x.cmp(x.neg()));
        assertEquals(0, x.cmp(x.clone()));
    }

    /**
     * The test runs on a separate thread with a ten-second limit, so a division that never ends
     * fails the test instead of blocking the run.
     */
    @Test
    @Timeout(value = 10, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void dividesZeroNegativeAndSmallQuotients() {
        assertEquals("0(10)", new IONumber(0).div(new IONumber(5)).toString());
        assertEquals("-5(10)", new IONumber(-10).div(new IONumber(2)).toString());
        assertEquals("2.5(10)", new IONumber(10).div(new IONumber(4)).toString());
        // 22/7 is 3.142857142..., cut to eight fraction digits.
        assertEquals("3.14285714(10)", new IONumber(22).div(new IONumber(7)).toString());
        // 1/10000 needs three leading zero fraction digits before its 1.
        assertEquals(1.0E-4, new IONumber(1).div(new IONumber(10000)).toDecimal());
        assertEquals("25000000(10)", new IONumber(5000).mul(new IONumber(5000)).toString());
        assertThrows(ArithmeticException.class, () -> new IONumber(1).div(new IONumber(0)));
    }

    @Test
    void takesRoots() {
        // The square root of 2 is cut to eight fraction digits, as every fraction is.
        assertEquals("1.41421356(10)", new IONumber(2).nroot(new IONumber(2)).toString());
        assertEquals("3(10)", new IONumber(27).nroot(new IONumber(3)).toString());
        assertEquals("3(10)", new IONumber(-27).nroot(new IONumber(-3)).toString());
    }

    @Test
    void appliesOperators() {
        // a is 1.5 and b is 1.25; each row pairs a binary operator of let with its expected
        // result, and comparisons give 1 or 0.
        IONumber a = new IONumber(1.5), b = new IONumber(1.25), one = new IONumber(1);
        String[][] cases = {
            {"+", "2.75(10)"}, {"-", "0.25(10)"}, {"*", "1.875(10)"}, {"/", "1.2(10)"},
            {"%", "0(10)"}, {"**", "1.66002287(10)"}, {"&", "1(10)"}, {"|", "1.75(10)"},
            {"^", "0.75(10)"}, {"<", "0(10)"}, {">", "1(10)"}, {"<=", "0(10)"}, {"==", "0(10)"},
            {">=", "1(10)"}, {"?", "0(10)"}};
        // & | ^ work on the binary digits, fraction included: 1.1 with 1.01 gives 1, 1.11 (1.75)
        // and 0.11 (0.75).
        for (String[] c : cases)
            assertEquals(c[1], IONumber.let(a, c[0], b).toString(), c[0]);
        // Shifting by one doubles or halves the value.
        assertEquals("3(10)", IONumber.let(a, "shl", one).toString());
        assertEquals("0.75(10)", IONumber.let(a, "shr", one).toString());
        // The unary forms take the operator before the single operand.
        assertEquals("-1.5(10)", IONumber.let("-", a).toString());
        assertEquals("0(10)", IONumber.let("!", a).toString());
        assertEquals("1(10)", IONumber.let("!", new IONumber(0.5)).toString());
        assertEquals("-2.6(10)", IONumber.let("~", a).toString());
        assertThrows(ArithmeticException.class, () -> IONumber.let(a, "/", new IONumber(0)));
        assertThrows(ArithmeticException.class, () -> IONumber.let(a, "%", new IONumber(0)));
    }

    @Test
    void complementsToAWidth() {
        // With no width, 25 gives 999 - 25 = 974 for radix 9 and 1000 - 25 = 975 for radix 10;
        // width 5 gives 100000 - 25 = 99975.
        assertEquals("974(10)", new IONumber(25).cpl(9).toString());
        assertEquals("975(10)", new IONumber(25).cpl(10).toString());
        assertEquals("99975(10)", new IONumber(25).cpl(10, 5).toString());
        // A negative value gives 100 - 25 = 75, padded with zeros to width 4; in base 16, a (10)
        // at width 3 gives 4096 - 10 = 4086, which is ff6.
        assertEquals("75(10)", new IONumber(-25).cpl(10).toString());
        assertEquals("0075(10)", new IONumber(-25).cpl(10, 4).toString());
        assertEquals("ff6(16)", n("a", 16).cpl(16, 3).toString());
        assertEquals(99975.0, new IONumber(25).cpl(10, 5).toDecimal());
        assertFalse(new IONumber(25).cpl(10, 5).hasFraction());
        // 250 does not fit in two digits, so the complement throws.
        assertThrows(ArithmeticException.class, () -> new IONumber(250).cpl(10, 2));
    }

    @Test
    void walksDigits() {
        // head gives the first digit and tail drops it but keeps the point, so .5 stays .5; length
        // counts digits without the point.
        IONumber x = n("12.34", 10), y = n(".5", 10);
        assertEquals('1', x.head());
        assertEquals("2.34", x.tail());
        assertEquals(4, x.length());
        assertTrue(x.hasDigits());
        assertEquals('5', y.head());
        assertEquals(".5", y.tail());
        assertEquals(1, y.length());
        // hasDigits is false for the one-digit values .5 and 7 and true for 12.34.
        assertFalse(y.hasDigits());
        assertEquals(".23", n(".123", 10).tail());
        assertFalse(n("7", 10).hasDigits());
    }
}
