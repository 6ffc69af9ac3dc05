#!/usr/bin/env bash
# Inicia o banco local do ValvoRio: um MariaDB (no lugar do MySQL do Windows para o qual o código foi
# escrito) em localhost:3306, com pasta de dados própria e lower_case_table_names=1 (o código chama o
# banco de dbSafras e de dbsafras), e carrega db/schema.sql. Pode ser executado mais de uma vez.
#   VALVORIO_DB_SENHA  senha do root (padrão: valvorio), a mesma de -Dvalvorio.db.senha
#   VALVORIO_DB_DADOS  pasta de dados (padrão: db/dados)
set -euo pipefail
cd "$(dirname "$0")"
SENHA=${VALVORIO_DB_SENHA:-valvorio}
DADOS=$(realpath -m "${VALVORIO_DB_DADOS:-dados}")
OPCOES=(--no-defaults --datadir="$DADOS" --socket="$DADOS/mysqld.sock" --pid-file="$DADOS/mysqld.pid"
        --port=3306 --bind-address=127.0.0.1 --lower-case-table-names=1 --user=root)

export PATH="$PATH:/usr/sbin"
for programa in mariadbd mariadb-install-db mariadb-admin mariadb; do
    if ! command -v "$programa" >/dev/null; then
        echo "Instalando mariadb-server..."
        apt-get update -qq
        DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server >/dev/null
        break
    fi
done

if [ ! -d "$DADOS/mysql" ]; then
    echo "Criando a pasta de dados $DADOS..."
    mkdir -p "$DADOS"
    mariadb-install-db "${OPCOES[@]}" --auth-root-authentication-method=normal >"$DADOS/instalacao.log" 2>&1
fi

if ! mariadb-admin --socket="$DADOS/mysqld.sock" -uroot -p"$SENHA" ping >/dev/null 2>&1 \
   && ! mariadb-admin --socket="$DADOS/mysqld.sock" -uroot ping >/dev/null 2>&1; then
    echo "Iniciando o MariaDB em localhost:3306..."
    nohup mariadbd "${OPCOES[@]}" --log-error="$DADOS/erro.log" >/dev/null 2>&1 &
    for _ in $(seq 1 60); do
        mariadb-admin --socket="$DADOS/mysqld.sock" ping >/dev/null 2>&1 && break
        sleep 1
    done
fi

# Na primeira vez o root não tem senha: define a senha, também para conexões por TCP.
if mariadb --socket="$DADOS/mysqld.sock" -uroot -e "SELECT 1" >/dev/null 2>&1; then
    mariadb --socket="$DADOS/mysqld.sock" -uroot <<SQL
ALTER USER 'root'@'localhost' IDENTIFIED BY '$SENHA';
CREATE USER IF NOT EXISTS 'root'@'127.0.0.1' IDENTIFIED BY '$SENHA';
GRANT ALL PRIVILEGES ON *.* TO 'root'@'127.0.0.1' WITH GRANT OPTION;
SQL
fi

mariadb -h127.0.0.1 -P3306 -uroot -p"$SENHA" < schema.sql
echo "Banco dbsafras pronto em localhost:3306."
