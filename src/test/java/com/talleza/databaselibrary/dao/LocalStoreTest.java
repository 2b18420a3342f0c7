package com.talleza.databaselibrary.dao;

import com.talleza.databaselibrary.DatabaseHelper;
import com.talleza.databaselibrary.entity.FriendEntity;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.TestDevice;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local store as the app reads it back: the signed-in user (SplashPresenter, PayPwdSetObserver),
 * the encrypted key pair (pay-password dialog, reset and removal of the pay password) and a friend's
 * remark across a reload of the friend list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LocalStoreTest {

    @Rule
    public final TestDevice device = new TestDevice();

    @Before
    public void openDatabase() throws Exception {
        // Each test has a new application, so the helper kept from an earlier test is dropped.
        Field instance = DatabaseHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
    }

    private static UserDataEntity user(String id, String tel) {
        UserDataEntity user = new UserDataEntity();
        user.setId(id);
        user.setTel(tel);
        user.setNick("nick" + id);
        user.setToken("token" + id);
        user.setWallet_status(2);
        user.setAuthorized(3);
        return user;
    }

    @Test
    public void storedUserIsFoundByItsIdOnly() {
        UserDataDao.saveUserData(user("7", "13800000007"));
        UserDataDao.saveUserData(user("8", "13800000008"));

        UserDataEntity read = UserDataDao.queryUserData("7");
        assertNotNull(read);
        assertEquals("7", read.getId());
        assertEquals("13800000007", read.getTel());
        assertEquals("token7", read.getToken());
        assertEquals(2, read.getWallet_status());
        assertEquals(3, read.getAuthorized());
        assertFalse(read.getHas_pay_pwd());
        // A fresh install or a logged-out user finds nothing and goes to login.
        assertNull(UserDataDao.queryUserData("-1"));

        // Setting the pay password updates the same row, it does not add another.
        UserDataEntity stored = UserDataDao.queryUserData("7");
        stored.setHas_pay_pwd(true);
        UserDataDao.saveUserData(stored);
        assertTrue(UserDataDao.queryUserData("7").getHas_pay_pwd());
        assertEquals("13800000008", UserDataDao.queryUserData("8").getTel());
    }

    @Test
    public void keyPairIsReadBackPerUserAndReplacedOrRemoved() {
        UserKeypairInfo info = new UserKeypairInfo();
        info.setUser_id("7");
        info.setKeypair("cipher-keypair");
        info.setMnemonic("cipher-mnemonic");
        info.setWalletAddress("GWALLET");
        info.setMarketAddress("GMARKET");
        UserKeypairDao.save(info);

        assertNull(UserKeypairDao.getByUserId("8"));
        UserKeypairInfo read = UserKeypairDao.getByUserId("7");
        assertEquals("cipher-keypair", read.getKeypair());
        assertEquals("cipher-mnemonic", read.getMnemonic());
        assertEquals("GWALLET", read.getWalletAddress());
        assertEquals("GMARKET", read.getMarketAddress());
        // The wallet id the crowd purchase passes is the same user id.
        assertEquals("cipher-keypair", UserKeypairDao.getByUserId("7").getKeypair());

        // Re-encrypting with a new pay password replaces the record.
        read.setKeypair("cipher-keypair-2");
        UserKeypairDao.save(read);
        assertEquals("cipher-keypair-2", UserKeypairDao.getByUserId("7").getKeypair());

        assertTrue(UserKeypairDao.deleteByUserId("7"));
        assertNull(UserKeypairDao.getByUserId("7"));
        assertFalse(UserKeypairDao.deleteByUserId("7"));
    }

    @Test
    public void friendListReloadKeepsRemarkAndMute() {
        PersonEntity person = new PersonEntity();
        person.setId("9");
        person.setTel("13900000009");
        PersonDao.savePerson(person);
        assertEquals("9", PersonDao.queryPerson("13900000009").getId());

        FriendDao.saveFriends("7", Collections.singletonList(person));
        FriendEntity friend = FriendDao.getFriend("7", "9");
        assertTrue(friend.getIs_friend());
        assertTrue(friend.remindMsg());

        friend.setRemark("Bob");
        friend.setRemind(0);
        FriendDao.saveFriend(friend);
        FriendDao.saveFriends("7", Collections.singletonList(person));

        FriendEntity reloaded = FriendDao.getFriend("7", "9");
        assertEquals("Bob", reloaded.getRemark());
        assertFalse(reloaded.remindMsg());
        // Another user's list is separate.
        assertNull(FriendDao.getFriend("8", "9"));

        FriendDao.deleteFriend("7", "9");
        assertNull(FriendDao.getFriend("7", "9"));
    }
}
