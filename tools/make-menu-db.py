#!/usr/bin/env python3
"""Builds src/main/assets/yun_android.zip (one entry, menu_db.db) from src/main/db/menu_db.sql.

Run from the project root: python3 tools/make-menu-db.py
"""
import os
import sqlite3
import tempfile
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SQL = os.path.join(ROOT, "src", "main", "db", "menu_db.sql")
ZIP = os.path.join(ROOT, "src", "main", "assets", "yun_android.zip")
SCHEMA_VERSION = 1  # DaoMaster.SCHEMA_VERSION; another value makes DevOpenHelper drop the tables
SCHEMA_COOKIE = 100


def build(db_path):
    con = sqlite3.connect(db_path)
    with open(SQL, encoding="utf-8") as f:
        con.executescript(f.read())
    # the app calls equals on the columns, so text left unset is '' rather than NULL
    tables = [r[0] for r in con.execute("SELECT name FROM sqlite_master WHERE type = 'table'")]
    for table in tables:
        for _, column, kind, _, _, _ in con.execute('PRAGMA table_info("%s")' % table).fetchall():
            if kind == "TEXT":
                con.execute('UPDATE "%s" SET "%s" = \'\' WHERE "%s" IS NULL' % (table, column, column))
    con.execute("PRAGMA user_version = %d" % SCHEMA_VERSION)
    con.commit()
    con.execute("VACUUM")
    # The app copies this file over the database it already has open (made by DaoMaster's
    # onCreate, schema cookie 8). SQLite reloads its table layout only when the cookie differs,
    # so this file's cookie is set apart; with the same cookie the old connection reads wrong pages.
    con.execute("PRAGMA schema_version = %d" % SCHEMA_COOKIE)
    con.commit()
    con.close()


def main():
    with tempfile.TemporaryDirectory() as tmp:
        db_path = os.path.join(tmp, "menu_db.db")
        build(db_path)
        os.makedirs(os.path.dirname(ZIP), exist_ok=True)
        # a fixed entry time keeps the zip (and its MD5) the same for the same database
        entry = zipfile.ZipInfo("menu_db.db", date_time=(2026, 12, 1, 0, 0, 0))
        entry.compress_type = zipfile.ZIP_DEFLATED
        with open(db_path, "rb") as f, zipfile.ZipFile(ZIP, "w") as z:
            z.writestr(entry, f.read())
    print("wrote", ZIP)


if __name__ == "__main__":
    main()
