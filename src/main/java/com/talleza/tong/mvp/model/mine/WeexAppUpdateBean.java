/*
 * Read-only record holding a mini program's name, package name, version string and link. Every
 * field is a String with a getter and no setter.
 */
package com.talleza.tong.mvp.model.mine;

/**
 * Newest version of a mini program (GET /v2/program/version-top).
 */
public class WeexAppUpdateBean {

    private String program_name;
    private String program_pkg_name;
    private String version;
    private String link;

    public String getProgram_name() {
        return program_name;
    }

    public String getProgram_pkg_name() {
        return program_pkg_name;
    }

    public String getVersion() {
        return version;
    }

    public String getLink() {
        return link;
    }
}
