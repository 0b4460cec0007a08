/*
 * 路由映射实体：一个路径对应目标类和拦截器列表。The route type is fixed at construction: a target that is an Activity or
 * a subclass of one becomes ACTIVITY_ROUTE, and any other class becomes ACTION_ROUTE. equals and
 * hashCode use only path. So two mappings with the same path count as duplicates in hash-based
 * collections even when their targets or interceptors differ.
 */
package com.brimeto.router.model;

import android.app.Activity;

import java.util.List;

import unnamed.RouteInterceptor;

/**
 * 路由映射实体
 */

public class Mapping {

    public final String path;//目标地址
    public final Class<?> target;//目标处理类
    public final List<Class<? extends RouteInterceptor>> interceptors;//拦截器
    public final TargetType targetType;//路由类型

    public Mapping(String path, Class<?> target, List<Class<? extends RouteInterceptor>> interceptors) {
        this.path = path;
        this.target = target;
        this.interceptors = interceptors;
        // target must be non-null, because isAssignableFrom throws NullPointerException on null.
        if (Activity.class.isAssignableFrom(target)) {
            targetType = TargetType.ACTIVITY_ROUTE;
        } else {
            targetType = TargetType.ACTION_ROUTE;
        }
    }

    public static Mapping of(String path, Class<?> target, List<Class<? extends RouteInterceptor>> interceptors) {
        return new Mapping(path,target,interceptors);
    }

    public List<Class<? extends RouteInterceptor>> getInterceptors() {
        return interceptors;
    }

    public Class<?> getTarget() {
        return target;
    }

    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * 目标类型
     */
    public enum TargetType {
        /**
         * 跳转Activity
         */
        ACTIVITY_ROUTE,
        /**
         * 其它
         */
        ACTION_ROUTE,
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Mapping) {
            Mapping mapping = (Mapping) obj;
            // Only path is compared; target, interceptors and targetType play no part.
            return path.equals(mapping.path);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
