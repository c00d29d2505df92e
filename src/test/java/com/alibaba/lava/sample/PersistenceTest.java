/*
 * Runs the i18n, sequence and toast beans against the example's database inside a request.
 * Translations are saved, read, updated, queried several ways and paged. Then I18nUtil's cache is
 * checked for what it serves before and after a refresh and while a refresh is running. Last come
 * toasts rendered from the exception module and sequence numbers.
 */
package com.alibaba.lava.sample;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.alibaba.citrus.util.i18n.LocaleUtil;
import com.alibaba.lava.base.stateaction.Action;
import com.alibaba.lava.base.stateaction.DataResult;
import com.alibaba.lava.base.stateaction.State;
import com.alibaba.lava.common.LavaException;
import com.alibaba.lava.common.ToastRendererByDB;
import com.alibaba.lava.dal.common.Page;
import com.alibaba.lava.dal.i18n.LavaI18n;
import com.alibaba.lava.dal.lavasequence.LavaSequence;
import com.alibaba.lava.i18n.I18nBo;
import com.alibaba.lava.lavasequence.LavaSequenceBo;
import com.alibaba.lava.util.I18nUtil;
import com.alibaba.rock.exception.toast.Toast;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Translations, sequences and toasts on the example's database.
 */
public class PersistenceTest extends SampleRequestSupport {

    @Autowired
    private I18nBo            i18nBo;

    @Autowired
    private I18nUtil          i18nUtil;

    @Autowired
    private ToastRendererByDB toastRenderer;

    @Autowired
    private LavaSequenceBo    lavaSequenceBo;

    /**
     * Leaves creator and dates unset, so the checks below show what saveI18n fills in by itself.
     */
    private LavaI18n save(String module, String key, String message) {
        LavaI18n lavaI18n = new LavaI18n();
        lavaI18n.setModule(module);
        lavaI18n.setI18nKey(key);
        lavaI18n.setI18nMessage(message);
        lavaI18n.setI18n_Lang("en");
        i18nBo.saveI18n(lavaI18n);
        return lavaI18n;
    }

    @Test
    public void managesTranslations() {
        LavaI18n saved = save("crud", "CRUD_TITLE", "Title");
        save("crud2", "CRUD_TITLE", "Heading");
        LavaI18n read = i18nBo.selectByPrimaryKey(saved.getId());
        assertEquals("sample-user", read.getCreator());
        assertNotNull(read.getGmtCreate());
        assertEquals(read.getGmtCreate(), read.getGmtModified());

        read.setI18nMessage("New title");
        i18nBo.updateI18n(read);
        assertEquals("New title", i18nBo.queryI18nByKey("crud", "CRUD_TITLE").get(0).getI18nMessage());
        // An empty module matches both saved rows, so it works as no module filter; a null module
        // in the next query is accepted too.
        assertEquals(2, i18nBo.queryI18nByKey("", "CRUD_TITLE").size());
        assertEquals("CRUD_TITLE", i18nBo.queryI18nByMsg(null, "Heading").get(0).getI18nKey());
        // The fuzzy query matches a fragment inside the key.
        assertEquals(2, i18nBo.queryI18nWithFuzzy("RUD_TIT").size());
        assertEquals(1, i18nBo.queryI18n("crud").size());

        // "CRUD_" matches both rows; Page(1, 1) yields only the "Heading" row while count still
        // reports 2.
        DataResult<LavaI18n> page = i18nBo.queryPageByMap(Collections.<String, Object> singletonMap("searchKey", "CRUD_"),
                new Page(1, 1));
        assertEquals(Integer.valueOf(2), page.getCount());
        assertEquals("Heading", page.getData().get(0).getI18nMessage());
        // A searchKey that is not a string gives null instead of a result.
        assertNull(i18nBo.queryPageByMap(Collections.<String, Object> singletonMap("searchKey", 7), new Page(0, 1)));

        assertEquals(1, i18nBo.delete(saved.getId()));
        assertNull(i18nBo.selectByPrimaryKey(saved.getId()));
    }

    @Test
    public void translatesFromTheTable() {
        LocaleUtil.setContext(Locale.ENGLISH);
        I18nUtil.refreshI18n(null);
        assertEquals("Waiting for review", new State("submitted", "STATE_SUBMITTED").getStateI18n());
        assertEquals("Send back", new Action("reject", "ACTION_REJECT", "/reject", Action.ActionGroup_Link).getActionI18n());
        // A missing key, or a language with no entry, comes back as the key itself.
        assertEquals("NO_SUCH_KEY", I18nUtil.getMsg("state", "NO_SUCH_KEY"));
        assertEquals("STATE_DRAFT", I18nUtil.getMsg("state", "fr", "STATE_DRAFT"));

        save("lassen", "LASSEN_HELLO", "Hello");
        // The new row is not served until its module is refreshed, so lookups read a cache, not
        // the table.
        assertEquals("LASSEN_HELLO", i18nUtil.getMsg("LASSEN_HELLO"));
        I18nUtil.refreshI18n("lassen");
        assertEquals("Hello", i18nUtil.getMsg("LASSEN_HELLO"));
        // getI18nValue takes the language as an argument instead of from the locale context set
        // above.
        assertEquals("Hello", i18nUtil.getI18nValue("LASSEN_HELLO", "en"));
        assertEquals("Draft", I18nUtil.getMsg("state", "STATE_DRAFT"));
    }

    @Test
    public void keepsTranslationsWhileARefreshRuns() throws Exception {
        LocaleUtil.setContext(Locale.ENGLISH);
        I18nUtil.refreshI18n(null);
        // querying tells the test that the refresh has reached I18nBo, and release holds it there
        // while the old cache is read.
        CountDownLatch querying = new CountDownLatch(1), release = new CountDownLatch(1);
        i18nUtil.setI18nBo((I18nBo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { I18nBo.class },
                (proxy, method, args) -> {
                    querying.countDown();
                    release.await();
                    return method.invoke(i18nBo, args);
                }));
        Thread refresh = new Thread(() -> I18nUtil.refreshI18n(null));
        refresh.start();
        try {
            querying.await();
            // The old translation is still served while the refresh is blocked, so the cache is
            // not emptied before it is reloaded.
            assertEquals("Draft", I18nUtil.getMsg("state", "STATE_DRAFT"));
        } finally {
            // Release comes before join, or join would wait forever; the real bean goes back so
            // later tests see normal behaviour.
            release.countDown();
            refresh.join();
            i18nUtil.setI18nBo(i18nBo);
        }
    }

    @Test
    public void rendersToastsFromTheExceptionModule() {
        LocaleUtil.setContext(Locale.ENGLISH);
        I18nUtil.refreshI18n("exception");
        Toast toast = new LavaException("locked", new Toast("1001", "S-1", "alice")).getToast();
        // The toast's code selects a message in the exception module, which is filled with "S-1"
        // and the user argument.
        toastRenderer.renderToast(toast);
        assertEquals("Sample S-1 is locked by alice", toast.getText());
        assertEquals("Something went wrong", toastRenderer.getDefaultToast().getText());
    }

    @Test
    public void handsOutSequenceNumbers() throws Exception {
        LavaSequence sequence = new LavaSequence();
        sequence.setType("ORDER");
        sequence.setValue(0L);
        // The row has to exist first; incrementAndGet advances an existing type, here starting
        // from 0.
        lavaSequenceBo.insert(sequence);
        assertEquals(Long.valueOf(1), lavaSequenceBo.incrementAndGet("ORDER"));
        assertEquals(Long.valueOf(2), lavaSequenceBo.incrementAndGet("ORDER"));
        try {
            // An unknown type throws instead of creating the sequence.
            lavaSequenceBo.incrementAndGet("NO_SUCH_TYPE");
            fail();
        } catch (Exception e) {
            assertEquals("案件编号获取失败！", e.getMessage());
        }
    }
}
