/*
 * Buys and uses items in each shop reached through the shop hub, and buys potions, checking coins,
 * counts, selections and button states in the data folder and on screen. Each SHOPS row gives one
 * shop's buttons, price and files, so the first two tests run the same steps over all six rows.
 * open builds a fresh main screen each time, so a reopened shop reads the files as they stand at
 * that moment.
 */
package com.welrinia.myweedfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The shop hub, the six item shops and the potions, through their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	// shop button, buy, use (code 2), price, selection file, count file, count before the last item
	static final Object[][] SHOPS = {
			{R.id.buttonocchiali, R.id.buttoncomprareggae, R.id.buttonindosreggae, 15, "sung.txt", "numocchiali.txt", 4},
			{R.id.buttonluce, R.id.buttoncomprablu, R.id.buttonusablu, 30, "neons.txt", "numneon.txt", 4},
			{R.id.buttoninterruttore, R.id.buttoncompraiblu, R.id.buttonusaiblu, 30, "inters.txt", "numinter.txt", 4},
			{R.id.buttontavolo, R.id.buttoncompratgriggio, R.id.buttonusatgriggio, 30, "tavoli.txt", "numtavoli.txt", 4},
			{R.id.buttonvasi, R.id.buttoncompravgriggio, R.id.buttonusavgriggio, 30, "vasi.txt", "numvasi.txt", 5},
			{R.id.buttonannaffiatoio, R.id.buttoncompraanblu, R.id.buttonusaanblu, 30, "annafs.txt", "numannaf.txt", 4},
	};

	@Before
	public void setUp() {
		Host.emptyData();
	}

	/** Opens the shop hub from the main screen, then the screen behind the hub's button. */
	private Activity open(int hubButton) throws Exception {
		// Host.next builds whichever activity the last click started, first the hub and then the
		// chosen shop.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.buttonshop).performClick();
		Activity shop = Host.next(main);
		shop.findViewById(hubButton).performClick();
		return Host.next(shop);
	}

	@Test
	public void eachShopBuysOnlyWithEnoughCoinsAndUsesWhatItBought() throws Exception {
		for (Object[] s : SHOPS) {
			// Emptied per row, so no shop sees another's coins, counts or selections.
			Host.emptyData();
			int price = (Integer) s[3];
			// One coin short: for the 15-coin shop, 14 coins, which stay 14 after the refused buy.
			Host.write("money.txt", String.valueOf(price - 1));
			Activity shop = open((Integer) s[0]);
			shop.findViewById((Integer) s[1]).performClick();
			assertEquals(shop.getString(R.string.nomoney), ShadowToast.getTextOfLatestToast());
			assertEquals(String.valueOf(price - 1), Host.read("money.txt"));
			assertEquals(View.GONE, shop.findViewById((Integer) s[2]).getVisibility());

			Host.write("money.txt", "200");
			// Reopened so the shop reads the 200 coins just written.
			shop = open((Integer) s[0]);
			shop.findViewById((Integer) s[1]).performClick();
			// A 30-coin item leaves 170; the count file reads 2, the buy button goes and the use
			// button appears.
			assertEquals(String.valueOf(200 - price), Host.read("money.txt"));
			assertEquals("2", Host.read((String) s[5]));
			assertEquals(View.GONE, shop.findViewById((Integer) s[1]).getVisibility());
			assertEquals(View.VISIBLE, shop.findViewById((Integer) s[2]).getVisibility());
			shop.findViewById((Integer) s[2]).performClick();
			// Using the item writes its code, 2, into the selection file.
			assertEquals("2", Host.read((String) s[4]));
		}
	}

	@Test
	public void theLastItemOfAKindPaysABonusThatIsKept() throws Exception {
		for (Object[] s : SHOPS) {
			Host.emptyData();
			Host.write("money.txt", "200");
			// With the count one short of the last item, the buy pays a 50-coin bonus: 200 - 30 +
			// 50 = 220. The message names the count file of a failing row.
			Host.write((String) s[5], String.valueOf(s[6]));
			Activity shop = open((Integer) s[0]);
			shop.findViewById((Integer) s[1]).performClick();
			assertEquals(s[5] + "", String.valueOf(200 - (Integer) s[3] + 50), Host.read("money.txt"));
		}
	}

	@Test
	public void freeWateringCanIsInUseBeforeAnyChoice() throws Exception {
		// With no selection file yet, the white can's use button is clickable and the green one's
		// is not.
		Activity annaf = open(R.id.buttonannaffiatoio);
		assertFalse(annaf.findViewById(R.id.buttonusaanverde).isClickable());
		assertTrue(annaf.findViewById(R.id.buttonusaanbianco).isClickable());
	}

	@Test
	public void potionsFillLightAllAndFertiliserOnlyWhenUsedUp() throws Exception {
		Host.write("first.txt", "1");
		Host.write("money.txt", "300");
		Host.write("luce.txt", "10");
		Host.write("acqua.txt", "20");
		Activity potions = open(R.id.buttonpotions);
		// The light potion costs 100 (300 to 200), fills light to 600 and leaves water at 20.
		potions.findViewById(R.id.buttoncompralucemax).performClick();
		assertEquals("600", Host.read("luce.txt"));
		assertEquals("20", Host.read("acqua.txt"));
		assertEquals("200", Host.read("money.txt"));
		// The all potion costs 149 (200 to 51) and fills water and health to 600.
		potions.findViewById(R.id.buttoncompraallmax).performClick();
		assertEquals("600", Host.read("acqua.txt"));
		assertEquals("600", Host.read("salute.txt"));
		assertEquals("51", Host.read("money.txt"));

		// Refused while fert.txt is absent, which it stays; once it reads 0, a buy fills it to 100
		// for 10 coins, 51 to 41.
		potions.findViewById(R.id.buttoncompraferti).performClick();
		assertEquals(potions.getString(R.string.fertnovuoto), ShadowToast.getTextOfLatestToast());
		assertNull(Host.read("fert.txt"));
		Host.write("fert.txt", "0");
		// Reopened so the screen reads the fert.txt just written.
		potions = open(R.id.buttonpotions);
		potions.findViewById(R.id.buttoncompraferti).performClick();
		assertEquals("100", Host.read("fert.txt"));
		assertEquals("41", Host.read("money.txt"));
	}
}
