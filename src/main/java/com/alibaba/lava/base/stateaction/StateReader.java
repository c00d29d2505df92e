/*
 * Loads state machine definitions for a data object class from an XML resource and caches them per
 * class name. getDoStateMachines resolves the resource, parses it again when nothing is cached or
 * the file's modification time is newer, and otherwise returns the cached list. parserXml turns
 * the XML into StateMachine, State and Action objects, and parseListeners looks listener beans up
 * in the Spring context, so the context must be set before XML with listeners is parsed.
 */
package com.alibaba.lava.base.stateaction;

import com.alibaba.citrus.service.resource.Resource;
import com.alibaba.citrus.service.resource.ResourceLoadingService;
import com.alibaba.citrus.service.resource.ResourceNotFoundException;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class StateReader implements ApplicationContextAware {

    protected Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Static so that parseListeners can reach beans; set when Spring calls setApplicationContext.
     */
    private static ApplicationContext context;
    @Autowired
    private ResourceLoadingService webxResourceLoadingService;

    /**
     * Parsed machines and the modification time they were read at, both keyed by the name passed
     * to getDoStateMachines.
     */
    private Map<String, List<StateMachine>> stateMachineCacheMap = new HashMap<String, List<StateMachine>>();

    private Map<String, Long> doStateCachedTime = new HashMap<String, Long>();

    @SuppressWarnings("static-access")
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.context = applicationContext;
    }

    public List<StateMachine> getDoStateMachines(String doName) {
        try {
            Resource resource = webxResourceLoadingService.getResource(getXmlPath(doName));
            long lastModified = 0;
            // Resources that are not plain files keep a modification time of 0, so they are parsed
            // once and then always served from the cache.
            if (resource.getFile() != null) {
                lastModified = resource.getFile().lastModified();
            }
            if (doStateCachedTime.get(doName) == null || doStateCachedTime.get(doName) < lastModified) { // 如果缓存中没有，或者是XML文件有变化的情况下，从文件中读此Do的状态配置和状态机配置。
                List<StateMachine> smList = parserXml(resource.getInputStream());
                stateMachineCacheMap.put(doName, smList);
                doStateCachedTime.put(doName, lastModified);

                return smList;
            } else { // 本地缓存
                return stateMachineCacheMap.get(doName);
            }
        } catch (ResourceNotFoundException e) {
            // A missing XML only warns; any other failure, including a missing required attribute
            // while parsing, is logged as an error. Both cases return null and leave the cache
            // unchanged.
            logger.warn("None XML are configured for do:" + doName);
            return null;
        } catch (Exception e) {
            logger.error("error load state for do:" + doName, e);
            return null;
        }

    }

    @SuppressWarnings("unchecked")
    public List<StateMachine> parserXml(InputStream inputStream) throws DocumentException {
        SAXReader saxReader = new SAXReader();
        // external entities and DTDs are never resolved
        saxReader.setEntityResolver(new EntityResolver() {
            public InputSource resolveEntity(String publicId, String systemId) {
                return new InputSource(new StringReader(""));
            }
        });
        List<StateMachine> smList = new ArrayList<StateMachine>();
        Document document = saxReader.read(inputStream);
        Element root = document.getRootElement();
        // Expected layout: a root, then one element per state machine with a statusFiledName
        // attribute, then state elements with name and i18n, then action elements with name, i18n,
        // url, group and an optional tips. Each of these levels takes every child element
        // regardless of its tag.
        for (Iterator<Element> i = root.elementIterator(); i.hasNext();) {
            Element statesElement = i.next();
            StateMachine sm = new StateMachine();
            smList.add(sm);
            sm.setPropertyName(statesElement.attribute("statusFiledName").getText());
            List<State> states = new ArrayList<State>();
            sm.setStates(states);
            for (Iterator<Element> j = statesElement.elementIterator(); j.hasNext();) {
                Element stateElement = j.next();
                State state = new State(stateElement.attribute("name").getText(), stateElement.attribute("i18n").getText());
                states.add(state);
                List<Action> actions = new ArrayList<Action>();
                state.setActions(actions);
                for (Iterator<Element> n = stateElement.elementIterator(); n.hasNext();) {
                    Element actionElement = n.next();
                    Action act = new Action(actionElement.attribute("name").getText(), actionElement.attribute("i18n").getText(), actionElement
                            .attribute("url").getText(), actionElement.attribute("group").getText(),actionElement.attribute("tips"));
                    // Every parsed action gets non-null, possibly empty role and listener lists;
                    // an empty role list leaves it open to every role.
                    List<String> roles = new ArrayList<String>();
                    List<ActionListener> actionListeners = new ArrayList<ActionListener>();
                    act.setRole(roles);
                    act.setActionListeners(actionListeners);
                    actions.add(act);
                    // Only child elements named role and listeners are read here; each role
                    // element contributes its name attribute.
                    for (Iterator<Element> m = actionElement.elementIterator("role"); m.hasNext();) {
                        Element roleElement = m.next();
                        roles.add(roleElement.attribute("name").getText());
                    }
                    for (Iterator<Element> m = actionElement.elementIterator("listeners"); m.hasNext();) {
                        Element listenersElement = m.next();
                        parseListeners(listenersElement, actionListeners);
                    }

                }
            }
        }

        return smList;
    }



    @SuppressWarnings("unchecked")
    private void parseListeners(Element listenersElement, List<ActionListener> actionListeners) {
        for (Iterator<Element> m = listenersElement.elementIterator("listener"); m.hasNext();) {
            Element listenerElement = m.next();
            String beanName = listenerElement.attribute("ref").getText();
            // Each ref must name a bean in the application context that implements ActionListener.
            actionListeners.add((ActionListener) context.getBean(beanName));
        }

    }

    private String getXmlPath(String doName) {
        // Dots become path separators, e.g. com.foo.SampleDo maps to /state/com/foo/SampleDo.xml.
        String doPath = doName.replace('.', '/');
        return new StringBuilder("/state/").append(doPath).append(".xml").toString();

    }

    public static void main(String[] args) throws Exception {
        StateReader s = new StateReader();
        // Parses the file given as the first argument, or a built-in default path, to check that
        // it reads; nothing from the result is printed.
        FileInputStream fis = new FileInputStream(args.length > 0 ? args[0]
                : "/Users/someuser/Documents/projects/sample/dal/src/main/resources/state/SampleVo.xml");
        s.parserXml(fis);
        System.out.println();
    }



}
