/*
 * Keeps two string-array lists on a SipUser, the simple and the complex business keys. It also has
 * two array helpers, one for set difference and one for union. Each add, delete and check method
 * reads the array from the user's getter. Add and delete then write a new array back through the
 * matching setter, so the SipUser is the only shared state. The array overloads first test whether
 * the user's list is empty and otherwise call the single-key overload once per key. The simple and
 * complex groups follow the same rules and differ only in the getter and setter they use.
 */
package com.zenvilix.system.tool;

import com.zenvilix.system.entity.SipUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.ArrayUtils;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;

/**
 * 分机业务工具类
 */
public class UserBusinessUtils {

    /**
     * @desc: 用户添加一个简单业务
     */
    public static void addSimpleBusiness(String key, SipUser sipUser) {
        // A null array and a zero-length array both count as empty, and either way the result is a
        // one-element array holding key.
        String[] origin = sipUser.getSimpleBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            sipUser.setSimpleBusiness(new String[]{key});
        } else {
            // Every copy of key is removed before it is appended, so key ends up exactly once and
            // at the end: ["a","b"] plus "a" becomes ["b","a"]. Elements are compared with
            // item.equals, so stored elements must be non-null.
            List<String> list = Arrays.stream(origin).filter(item -> !item.equals(key)).collect(Collectors.toList());
            list.add(key);
            sipUser.setSimpleBusiness(list.toArray(new String[0]));
        }
    }

    /**
     * @desc: 用户添加多个简单业务
     */
    public static void addSimpleBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getSimpleBusiness();
        // On an empty list, keys is handed to the setter as passed, with its duplicates kept.
        // Otherwise each key goes through the single-key add and lands once at the end, in the
        // order of keys.
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            sipUser.setSimpleBusiness(keys);
        } else {
            for (String key : keys) {
                addSimpleBusiness(key, sipUser);
            }
        }
    }

    /**
     * @desc: 删除简单业务
     */
    public static void delSimpleBusiness(String key, SipUser sipUser) {
        String[] origin = sipUser.getSimpleBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            //什么也不做
        } else {
            // Removes every occurrence of key and keeps the order of the rest. A key that is not
            // present still causes a new, equal array to be stored.
            String[] target = Arrays.stream(origin).filter(item -> !item.equals(key)).toArray(String[]::new);
            sipUser.setSimpleBusiness(target);
        }
    }

    public static void delSimpleBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getSimpleBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            //什么也不做
        } else {
            for (String key : keys) {
                delSimpleBusiness(key, sipUser);
            }
        }
    }

    /**
     * @desc: 判断是否已经开通此业务？
     */
    public static boolean isOpenSimpleBusiness(String key, SipUser sipUser) {
        String[] origin = sipUser.getSimpleBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            return false;
        } else {
            for (String s : origin) {
                if (s.equals(key)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isOpenSimpleBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getSimpleBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            return false;
        } else {
            // Returns true as soon as any one key is open, not only when all of them are. An empty
            // keys array gives false.
            for (String key : keys) {
                boolean res = isOpenSimpleBusiness(key, sipUser);
                if (res) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Returns the entries of list that the user already has as simple businesses, in list order
     * and with list's duplicates kept: ["a","b","a"] against ["a"] gives ["a","a"]. A null user,
     * an empty array or an empty list yields an immutable empty list. Otherwise the result is a
     * new modifiable ArrayList.
     */
    public static List<String> isSimpleBusinessConflict(List<String> list, SipUser sipUser) {
        if (ObjectUtils.isEmpty(sipUser) || ArrayUtils.isEmpty(sipUser.getSimpleBusiness()) || CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        } else {
            List<String> list2 = Arrays.asList(sipUser.getSimpleBusiness());
            List<String> intersection = new ArrayList<>(list);
            intersection.retainAll(list2);
            return intersection;
        }
    }

    /**
     * Same steps as the single-key simple add, but on the complex list.
     */
    public static void addComplexBusiness(String key, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            sipUser.setComplexBusiness(new String[]{key});
        } else {
            List<String> list = Arrays.stream(origin).filter(item -> !item.equals(key)).collect(Collectors.toList());
            list.add(key);
            sipUser.setComplexBusiness(list.toArray(new String[0]));
        }
    }

    /**
     * @desc: 用户添加多个复杂业务
     */
    public static void addComplexBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            sipUser.setComplexBusiness(keys);
        } else {
            for (String key : keys) {
                addComplexBusiness(key, sipUser);
            }
        }
    }

    /**
     * @desc: 删除复杂业务
     */
    public static void delComplexBusiness(String key, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            //什么也不做
        } else {
            String[] target = Arrays.stream(origin).filter(item -> !item.equals(key)).toArray(String[]::new);
            sipUser.setComplexBusiness(target);
        }
    }

    public static void delComplexBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            //什么也不做
        } else {
            for (String key : keys) {
                delComplexBusiness(key, sipUser);
            }
        }
    }

    /**
     * @desc: 判断是否已经开通此业务？
     */
    public static boolean isOpenComplexBusiness(String key, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            return false;
        } else {
            for (String s : origin) {
                if (s.equals(key)) {
                    return true;
                }
            }
            return false;
        }
    }

    public static boolean isOpenComplexBusiness(String[] keys, SipUser sipUser) {
        String[] origin = sipUser.getComplexBusiness();
        if (ObjectUtils.isEmpty(origin) || CollectionUtils.isEmpty(Arrays.asList(origin))) {
            return false;
        } else {
            for (String key : keys) {
                boolean res = isOpenComplexBusiness(key, sipUser);
                if (res) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Mirrors isSimpleBusinessConflict on the complex list, with the same immutable empty result
     * in the empty cases.
     */
    public static List<String> isComplexBusinessConflict(List<String> list, SipUser sipUser) {
        if (ObjectUtils.isEmpty(sipUser) || ArrayUtils.isEmpty(sipUser.getComplexBusiness()) || CollectionUtils.isEmpty(list)) {
            return Collections.emptyList();
        } else {
            List<String> complexList = Arrays.asList(sipUser.getComplexBusiness());
            List<String> intersection = new ArrayList<>(list);
            intersection.retainAll(complexList);
            return intersection;
        }
    }


    /**
     * 删除已经存在的复杂业务集合中的业务
     */
    public static String[] deleteBusiness(String[] simpleBusiness, String[] business) {
        // A null or empty business array gives a fresh empty array, whatever simpleBusiness holds.
        if (org.apache.commons.lang3.ObjectUtils.isEmpty(business)) {
            return new String[0];
        }
        // Both inputs become HashSets, so the result has no duplicates and no fixed order:
        // ["x","y","x"] minus ["y"] gives ["x"].
        Set<String> result = new HashSet<>(Arrays.asList(business));
        Set<String> businessEnums = new HashSet<>(Arrays.asList(simpleBusiness));

        businessEnums.stream().forEach((item) -> {
            if (result.contains(item)) {
                result.remove(item);
            }
        });
        return result.toArray(new String[0]);
    }

    /**
     * 增加复杂业务集合
     */
    public static String[] addBusiness(String[] simpleBusiness, String[] business) {
        // The shortcuts return the other argument itself, with duplicates and order intact, and
        // that argument may be null. Only when both arrays hold elements is the result a
        // deduplicated HashSet union of unspecified order: ["a","b"] with ["b","c"] gives a, b and
        // c once each.
        if (org.apache.commons.lang3.ObjectUtils.isEmpty(simpleBusiness)) {
            return business;
        }
        if (org.apache.commons.lang3.ObjectUtils.isEmpty(business)) {
            return simpleBusiness;
        }
        Set<String> result = new HashSet<>(Arrays.asList(business));
        Set<String> simples = new HashSet<>(Arrays.asList(simpleBusiness));

        simples.stream().forEach((item) -> {
            if (!result.contains(item)) {
                result.add(item);
            }
        });
        return result.toArray(new String[0]);
    }

}
