// FineReport host stand-in.
package com.fr.data;

public interface TableDataSource {
}
